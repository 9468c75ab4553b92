package cl.obmetro.checkout.payment.api.response

/** The payment options of a cart, as every payment-intent call answers. */
data class AndesApiPaymentOptionsResponse(val data: PaymentData? = null)
