/*
 * Money value with optional currency, cent amount and fraction, each defaulting to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceClass(
  val currency: String? = null,
  val centAmount: Long? = null,
  val fraction: Long? = null
)
