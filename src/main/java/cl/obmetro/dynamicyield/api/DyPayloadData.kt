/*
 * Payload contents: custom data, slots, campaigns and two URLs, each nullable.
 */
package cl.obmetro.dynamicyield.api

import com.squareup.moshi.Json

internal data class DyPayloadData(
    val custom: DyCustomData?,
    val slots: List<DySlots>?,
    val campaigns: List<ApiCampaigns>?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "redirect_url") val redirectUrl: String?
)
