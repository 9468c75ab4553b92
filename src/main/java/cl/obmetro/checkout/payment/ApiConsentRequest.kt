package cl.obmetro.checkout.payment

/** The consents the user gave, sent with an order. */
data class ApiConsentRequest(val metadata: Metadata)
