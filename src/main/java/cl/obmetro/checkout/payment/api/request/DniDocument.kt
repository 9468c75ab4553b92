package cl.obmetro.checkout.payment.api.request

/** The DNI document to check. */
data class DniDocument(val document: DniDocumentParam)
