/*
 * Paging counters, each nullable and null when omitted from JSON.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    val total: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val totalPages: Int? = null
)
