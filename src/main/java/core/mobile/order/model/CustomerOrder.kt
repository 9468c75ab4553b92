/*
 * Holds one customer order as read from JSON with Moshi, whose @JsonClass annotation asks for a
 * generated adapter. Every property is nullable and defaults to null, so a field missing from the
 * payload stays null, and returnOrders keeps its items untyped as Any?.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerOrder(
    val id: String? = null,
    val orderNumber: String? = null,
    val createdAt: String? = null,
    val total: PriceClass? = null,
    val totals: List<TotalElement>? = null,
    val shareURL: String? = null,
    val customer: CustomerDetails? = null,
    val subOrders: List<SubOrders>? = null,
    val actions: List<CustomerOrderAction>? = null,
    val payment: CustomerOrderPayment? = null,
    val payments: List<Payment>? = null,
    val invoiceType: String? = null,
    val origin: String? = null,
    val localNumber: String? = null,
    val site: String? = null,
    val siteID: String? = null,
    val isPaymentChaged: Boolean? = null,
    val returnOrders: List<Any?>? = null,
    val customInfo: List<CustomerOrderCustomInfo>? = null
)
