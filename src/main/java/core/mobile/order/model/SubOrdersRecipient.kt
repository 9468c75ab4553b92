/*
 * Recipient data with optional name, email and document, all defaulting to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOrdersRecipient(
    val name: Name? = null,
    val email: String? = null,
    val document: Document? = null,
)
