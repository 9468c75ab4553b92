package cl.obmetro.checkout.payment.api.response

/** The answer to a commit: the approval URL and, when linking is needed, the authorization URL. */
data class AndesApiIframeUrlResponse(val data: Data? = null) {

    data class Data(val approvalUrl: String? = null, val authorizationUrl: String? = null)
}
