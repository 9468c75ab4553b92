/*
 * Wraps a list of installment view states, and EMPTY holds none. As a data class, it compares by
 * its list.
 */
package core.mobile.payment.viewstate

data class PaymentInstallmentsExternalCCViewState(
    val installments: List<InstallmentViewState>
){

    companion object {
        val EMPTY = PaymentInstallmentsExternalCCViewState((emptyList()))
    }
}
