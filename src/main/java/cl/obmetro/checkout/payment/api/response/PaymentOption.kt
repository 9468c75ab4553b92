package cl.obmetro.checkout.payment.api.response

/** A way to pay (by [name], e.g. "CMR_CREDIT_CARD"), its prices and saved cards. */
data class PaymentOption(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null,
    val prices: List<Price>? = null,
    val paymentMethods: ApiPaymentMethods? = null
)
