/*
 * Payment summary title component holding a product count; both the default and EMPTY use -1.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesPaymentPurchaseResumeTitleViewState(
    val productCount: Int = -1
) : AndesPaymentComponentViewState {
    companion object {
        val EMPTY = AndesPaymentPurchaseResumeTitleViewState(-1)
    }

    override fun type() = AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_TITLE_COMPONENT
}
