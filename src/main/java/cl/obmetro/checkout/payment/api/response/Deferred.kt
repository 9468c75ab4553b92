package cl.obmetro.checkout.payment.api.response

/** A deferred month of a CMR installment plan. */
data class Deferred(val month: Int? = null, val quotaPromotions: QuotaPromotion? = null)
