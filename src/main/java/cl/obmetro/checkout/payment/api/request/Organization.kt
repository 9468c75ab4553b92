package cl.obmetro.checkout.payment.api.request

/** The organization a factura is made out to. */
data class Organization(
    val name: String,
    val contactName: String,
    val address: Address?,
    val document: Document,
    val economicActivity: EconomicActivity?
)
