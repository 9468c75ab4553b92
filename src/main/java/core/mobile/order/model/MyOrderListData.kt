/*
 * Groups customer orders, pagination details and users; each is optional and defaults to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyOrderListData(
    val customerOrders: List<CustomerOrder>? = null,
    val pagination: Pagination? = null,
    val users: List<User>? = null
)
