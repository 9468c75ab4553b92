/*
 * Wraps an order-list response around its optional data payload.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyOrderListApiResponse(
    val data: MyOrderListData? = null
)
