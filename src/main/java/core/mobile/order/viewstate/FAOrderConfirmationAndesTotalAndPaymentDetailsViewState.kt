package core.mobile.order.viewstate

/** The order confirmation page's totals-and-payment row: the order's totals and how it was paid. */
data class FAOrderConfirmationAndesTotalAndPaymentDetailsViewState(
    val totalViewState: FAOrderConfirmationTotalViewState,
    val paymentDetailsViewState: FAOrderConfirmationPaymentDetailsViewState
) : FAOrderConfirmationComponentViewState

/**
 * The order's totals as shown (with the currency symbol; "" when the order has none): products,
 * delivery, discounts (without a sign), the last method of a split and its part, the gift card's
 * part, and the total. [totalAmount] is the total before the CMR Puntos, [cmrActualPoints] the
 * pesos the points paid, [cmrPointsActualAmountRedeemed] those pesos as shown.
 */
data class FAOrderConfirmationTotalViewState(
    val totalItemCost: String,
    val totalShippingCost: String,
    val totalDiscount: String,
    val primaryPaymentMethodAndAmount: Pair<String, String>,
    val paymentGift: String,
    val total: String,
    val totalAmount: Double,
    val cmrActualPoints: Double,
    val cmrPointsActualAmountRedeemed: String
) : FAOrderConfirmationComponentViewState

/** The order's payments, in the order the backend lists them. */
data class FAOrderConfirmationPaymentDetailsViewState(
    val preferredList: List<PreferredOptionsViewState>
) : FAOrderConfirmationComponentViewState
