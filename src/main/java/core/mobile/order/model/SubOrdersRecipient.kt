package core.mobile.order.model

import com.squareup.moshi.i

/**
 * Every property defaults to null, so any subset may be absent.
 */
@i(generateAdapter = true)
data class SubOrdersRecipient(
    val name: Name? = null,
    val email: String? = null,
    val document: Document? = null,
)
