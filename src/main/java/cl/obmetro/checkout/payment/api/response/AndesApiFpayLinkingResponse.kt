package cl.obmetro.checkout.payment.api.response

/** Whether the user's FPay wallet is linked, and the page that links it. */
data class AndesApiFpayLinkingResponse(val data: Data? = null) {

    data class Data(val link: Link? = null)

    data class Link(val status: String? = null, val url: String? = null)
}
