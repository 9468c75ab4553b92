package cl.obmetro.checkout.payment.api.response

/** A quota promotion of a deferred month and the cart lines it applies to. */
data class QuotaPromotion(
    val status: String? = null,
    val compatibleCartLineIds: List<String?>? = null,
    val incompatibleCartLineIds: List<String?>? = null
)
