/*
 * Pairs a custom field name with its string values, both optional.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerOrderCustomInfo(
    val name: String? = null,
    val values: List<String>? = null
)
