package core.mobile.cart.model.apirequest.postdata

/**
 * A payment method a guest entered in this session without saving it: its payment option and the capture intent
 * a card was entered in, or, for a gift card, its number.
 */
data class UnsavedPaymentMethod(
    val paymentOptionId: String,
    val captureIntentId: String = "",
    val giftCardNumber: String = ""
)
