/*
 * Holds an optional monthly price, monthly cost text and price, parsed from JSON by Moshi.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOrdersConnect(
    val monthlyPrice: PriceClass? = null,
    val monthlyCost: String? = null,
    val price: PriceClass? = null
)
