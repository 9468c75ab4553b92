package cl.obmetro.checkout.payment.api.request

/** A DNI with its check digit and type. */
data class DniDocumentParam(val checkDigit: String, val id: String, val type: String)
