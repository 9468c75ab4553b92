/*
 * Moshi-mapped customer record; all seven properties are nullable and default to null, so JSON may
 * omit any.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetails(
    val id: String? = null,
    val ciamID: String? = null,
    val document: CustomerDetailsDocument? = null,
    val phone: String? = null,
    val email: String? = null,
    val name: Name? = null,
    val fpay: Any? = null
)
