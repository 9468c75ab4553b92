package cl.obmetro.checkout.payment.api.response

/** Whether a DNI was verified. */
data class DniValidationStatusResponse(val verified: Boolean? = null)
