package core.mobile.order.viewstate

/**
 * A payment of the order: the method's name (CMR_CREDIT_CARD, GIFT_CARD, CMR_POINT, ...), the
 * card's last digits, the pay-at-agency barcode, the CMR points it carries (for CMR_POINT, also
 * [cmrPointsRedeemed]), the card's provider and the installments.
 */
data class PreferredOptionsViewState(
    val paymentName: String,
    val cardNumber: String,
    val barcode: String,
    val cmrPoints: Int,
    val provider: String,
    val installments: String,
    val cmrPointsRedeemed: Int
)
