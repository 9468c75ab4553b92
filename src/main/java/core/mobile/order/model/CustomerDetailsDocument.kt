/*
 * Three nullable strings with no defaults, mapped by Moshi under their property names.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsDocument(
    val id: String?,
    val type: String?,
    val country: String?
)
