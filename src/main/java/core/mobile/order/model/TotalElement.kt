/*
 * Pairs a PriceClass total with type and description strings, all optional and null by default.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalElement (
    val type: String? = null,
    val total: PriceClass? = null,
    val description: String? = null
)
