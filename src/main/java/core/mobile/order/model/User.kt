/*
 * Holds a user's ciamID and audit, both optional and null by default.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val ciamID: String? = null,
    val audit: Audit? = null
)
