package cl.obmetro.checkout.payment.api.response

/** A card capture intent: the iframe URL and its id. */
data class AndesApiExternalCCCreateCaptureIntentResponse(val data: Data? = null) {

    data class Data(val captureCardIframeUrl: String? = null, val captureIntentId: String? = null)
}
