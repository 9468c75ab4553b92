package cl.obmetro.checkout.payment.api.request

/** The captured card to save. */
data class RequestData(val captureIntentId: String)
