package cl.obmetro.checkout.payment.api.request

/** The address of the organization a factura is made out to. */
data class Address(
    val addressLine1: String,
    val cityCode: String,
    val stateCode: String,
    val countryCode: String,
    val cityName: String,
    val stateName: String,
    val country: String,
    val email: String,
    val municipalCode: String,
    val municipalName: String,
    val phoneNumber: PhoneNumber? = null,
    val documentInfo: Document? = null
)
