/*
 * Holds an order's price breakdown as strings for one component of the confirmation screen, and
 * type() tags it ORDER_PRICE_DETAIL so it can be told apart from the other components.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderConfirmationTotalViewState(
    val totalItemCost: String,
    val totalShippingCost: String,
    val totalDiscount: String,
    val primaryPaymentMethodAndAmount: Pair<String, String>,
    val paymentGift: String,
    val total: String,
    val cartDiscountValue: String,
    val shippingDiscountCost: String,
    val couponDiscount: String,
) : AndesOrderConfirmationComponentViewState {
    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        return AndesOrderConfirmationComponentViewState.Type.ORDER_PRICE_DETAIL
    }
}
