/*
 * Holds a payload body of custom data, slots, campaigns, links and display text.
 */
package cl.obmetro.dynamicyield.api

import com.squareup.moshi.Json

internal data class DyCrossSellUpSellPayloadData(
    val custom: DyCustomData? = null, val slots: List<DyCrossSellUpSellSlots>?, val campaigns: List<ApiCampaigns>? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "redirect_url") val redirectUrl: String? = null,
    val title: String?, val cid: String?, val audience: String? = null, val feed_attribute: String?, val separator: String?,
    val type: String?
)
