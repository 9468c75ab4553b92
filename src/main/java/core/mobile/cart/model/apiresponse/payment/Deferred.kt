/*
 * Pairs an optional month with an optional quota promotion, both nullable in JSON.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Deferred(
    val month: Int?,
    val quotaPromotions: QuotaPromotion?,
)
