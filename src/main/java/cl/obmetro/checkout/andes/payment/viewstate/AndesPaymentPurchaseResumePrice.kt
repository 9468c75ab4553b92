package cl.obmetro.checkout.andes.payment.viewstate

/** The formatted prices of the purchase summary ("" where a price does not apply) and the zone the user shops in. */
data class AndesPaymentPurchaseResumePrice(
    val totalPrice: String = "",
    val totalWithCMRPrice: String = "",
    val productsCMRPrice: String = "",
    val subTotal: String = "",
    val shippingPrice: String = "",
    val discountedTotal: String = "",
    val discountedShippingPrice: String = "",
    val couponDiscountedTotal: String = "",
    val selectedZone: String = ""
) {
    companion object {
        val EMPTY = AndesPaymentPurchaseResumePrice()
    }
}
