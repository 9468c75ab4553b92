/*
 * An optional count with an optional list of Deferred options, handled by Moshi's generated
 * adapter.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Installment(
    val count: Int?,
    val deferred: List<Deferred>?,
)
