/*
 * Holds an installment count with its deferred-month options; EMPTY has zero and none.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class InstallmentViewState(
    val count: Int,
    val deferredMonthsViewState: List<DeferredMonthsViewState>
) {
    companion object {
        val EMPTY = InstallmentViewState(0, emptyList())
    }
}
