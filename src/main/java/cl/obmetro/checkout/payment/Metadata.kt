package cl.obmetro.checkout.payment

/** The consent block of an order. */
data class Metadata(val consent: Consent)
