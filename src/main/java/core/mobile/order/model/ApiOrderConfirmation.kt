/*
 * Top-level order confirmation response that wraps nullable order data under the data key.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiOrderConfirmation(
    val data: OrderData?
)
