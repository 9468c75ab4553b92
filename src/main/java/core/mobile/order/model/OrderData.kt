/*
 * Holds one nullable Order; @JsonClass has Moshi generate its adapter.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderData(val order: Order?)
