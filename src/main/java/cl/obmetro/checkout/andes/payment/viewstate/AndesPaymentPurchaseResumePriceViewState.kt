package cl.obmetro.checkout.andes.payment.viewstate

/** The price row of the purchase summary, also shown in the sticky total. */
data class AndesPaymentPurchaseResumePriceViewState(
    val priceData: AndesPaymentPurchaseResumePrice
) : AndesPaymentComponentViewState {

    override fun type() = AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_PRICE_COMPONENT

    companion object {
        val EMPTY = AndesPaymentPurchaseResumePriceViewState(AndesPaymentPurchaseResumePrice.EMPTY)
    }
}
