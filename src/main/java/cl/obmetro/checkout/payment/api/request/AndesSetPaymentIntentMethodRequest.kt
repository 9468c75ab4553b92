package cl.obmetro.checkout.payment.api.request

/** The body that sets how a payment intent is paid: the option, the saved card, installments, redirects or the collection time. */
data class AndesSetPaymentIntentMethodRequest(val data: PaymentIntentData) {

    data class PaymentIntentData(
        val cardId: String? = null,
        val paymentOptionId: String,
        val redirectUrls: RedirectUrls? = null,
        val collectionTimeLocal: Int? = null,
        val installments: Installments? = null
    )

    data class RedirectUrls(val success: String, val failure: String)

    data class Installments(val count: Int, val deferred: Deferred? = null)

    data class Deferred(val months: Int)
}
