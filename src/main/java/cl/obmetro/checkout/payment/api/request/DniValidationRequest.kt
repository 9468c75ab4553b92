package cl.obmetro.checkout.payment.api.request

/** The body of a DNI check. */
data class DniValidationRequest(val document: DniDocument)
