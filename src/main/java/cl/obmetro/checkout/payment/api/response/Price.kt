package cl.obmetro.checkout.payment.api.response

/** A price of a payment option; an opportunity price is the one with a discount. */
data class Price(val amount: Amount? = null, val isOpportunity: Boolean? = null) {

    data class Amount(val currency: String? = null, val centAmount: Double? = null, val fraction: Double? = null)
}
