package core.mobile.order.model

import com.squareup.moshi.i

/**
 * All three default to null, which the adapter's mask path relies on.
 */
@i(generateAdapter = true)
data class CustomerOrderAction(
    val type: String? = null,
    val name: String? = null,
    val extraData: ActionExtraData? = null
)
