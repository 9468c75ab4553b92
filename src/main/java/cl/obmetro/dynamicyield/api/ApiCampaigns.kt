/*
 * Holds one campaign entry, and Moshi maps the JSON key render_id to renderId.
 */
package cl.obmetro.dynamicyield.api

import com.squareup.moshi.Json

internal data class ApiCampaigns(
    val selector: String,
    @Json(name = "render_id") val renderId: String,
    val type: String
)
