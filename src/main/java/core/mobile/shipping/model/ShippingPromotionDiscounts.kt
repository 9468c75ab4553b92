package core.mobile.shipping.model

/** A shipping or cart-line promotion the shipping step reports. */
data class ShippingPromotionDiscounts(
    val adjustmentReference: String? = null,
    val adjustmentDescription: String? = null,
    val adjustmentAmount: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null
)
