package core.mobile.cart.model.apirequest.postdata

/** A payment method a guest entered in this session without saving it: the option and, for a gift card, its number. */
data class UnsavedPaymentMethod(
    val paymentOptionId: String,
    val giftCardNumber: String = ""
)
