package cl.obmetro.checkout.payment.api.request

/** The body of the payment-options request. */
data class AndesGetPaymentOptionsBody(val data: Data, val metaData: AndesZoneIdMetaData)
