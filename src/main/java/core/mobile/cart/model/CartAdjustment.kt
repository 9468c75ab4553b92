package core.mobile.cart.model

/** A discount applied to the cart, as listed in the discount breakdown. */
data class CartAdjustment(
    val id: String,
    val adjustmentReference: String,
    val adjustmentDescription: String,
    val adjustmentPrice: String,
    val displayName: String,
    val imageUrl: String
)
