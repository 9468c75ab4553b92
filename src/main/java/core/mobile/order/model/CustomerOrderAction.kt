/*
 * Describes one order action by type and name, with optional extra data.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerOrderAction(
    val type: String? = null,
    val name: String? = null,
    val extraData: ActionExtraData? = null
)
