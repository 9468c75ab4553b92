/*
 * Pairs a deferral month count with its quota promotion; EMPTY holds zero months.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class DeferredMonthsViewState(
        val month: Int,
        val quotaPromotions: QuotaPromotionViewState
) {
    companion object {
        val EMPTY = DeferredMonthsViewState(0, QuotaPromotionViewState.EMPTY)
    }
}
