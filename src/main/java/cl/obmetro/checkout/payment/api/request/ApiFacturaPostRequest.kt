package cl.obmetro.checkout.payment.api.request

/** The body that sets the invoice of a payment intent. */
data class ApiFacturaPostRequest(val facturaData: FacturaData)
