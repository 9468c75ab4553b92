package core.mobile.cart.model.apirequest.payment

/** The body of the payment-intent method request: the chosen option and, for a card, the saved card. */
data class SetPaymentIntentMethod(
    val paymentOptionId: String,
    val paymentOptionType: String,
    val cardId: String = "",
    /** The CMR Puntos to redeem, in a CMR Puntos split; null leaves them as they are. */
    val cmrPoints: Long? = null
)
