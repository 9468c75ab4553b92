/*
 * Data record for an item's size, weight and volume, each held as a string with a separate unit
 * field.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dimensions(
    val length: String? = null,
    val width: String? = null,
    val height: String? = null,
    val sizeUOM: String? = null,
    val weight: String? = null,
    val weightUOM: String? = null,
    val volume: String? = null,
    val volumeUOM: String? = null
)
