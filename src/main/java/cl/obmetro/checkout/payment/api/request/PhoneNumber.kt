package cl.obmetro.checkout.payment.api.request

/** A phone number with its country calling code. */
data class PhoneNumber(val countryCode: String, val number: String)
