package cl.obmetro.checkout.payment.api.request

/** A tax document: its id, category, country and type ("RUT", "RUC"). */
data class Document(val id: String, val category: String, val country: String, val type: String)
