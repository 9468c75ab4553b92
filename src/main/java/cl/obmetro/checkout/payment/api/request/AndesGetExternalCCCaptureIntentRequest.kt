package cl.obmetro.checkout.payment.api.request

/** The body of a card capture-intent request: where the card iframe redirects, and for debit cards the payment intent. */
data class AndesGetExternalCCCaptureIntentRequest(val data: RequestData) {

    data class RequestData(val redirectUrls: RedirectUrls, var paymentIntentId: String? = null)

    data class RedirectUrls(val success: String, val failure: String)
}
