/*
 * Wraps a list of installment view states, and EMPTY holds none. As a plain class, its instances
 * compare by identity.
 */
package core.mobile.payment.viewstate

class PaymentInstallmentsCMRCardViewState(
    val installments: List<InstallmentViewState>
){

    companion object {
        val EMPTY = PaymentInstallmentsCMRCardViewState((emptyList()))
    }
}
