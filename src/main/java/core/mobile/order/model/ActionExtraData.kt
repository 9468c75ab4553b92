/*
 * Moshi model for an action's optional label and URL, both defaulting to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionExtraData(
    val label: String? = null,
    val url: String? = null
)
