package cl.obmetro.checkout.payment.api.request

/** The economic activity (giro) of a factura. */
data class EconomicActivity(val code: String, val name: String)
