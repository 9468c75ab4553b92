/*
 * Creation and modification timestamps kept as nullable strings, both defaulting to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audit(
    val createdAt: String? = null,
    val modifiedAt: String? = null
)
