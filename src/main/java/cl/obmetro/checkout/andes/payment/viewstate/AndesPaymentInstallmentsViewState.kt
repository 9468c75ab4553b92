/*
 * Holds installment counts, deferred-month choices and the chosen deferred months; EMPTY uses
 * empty lists and zero.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data
class AndesPaymentInstallmentsViewState(
    val installmentOptions: List<Int>,
    val deferredMonthsList: List<Int>,
    val deferredMonths: Int
    ) {
        companion object {
            val EMPTY = AndesPaymentInstallmentsViewState(emptyList(), emptyList(), 0)
        }
    }
