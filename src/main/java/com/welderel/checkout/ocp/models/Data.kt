package com.welderel.checkout.ocp.models

import core.mobile.order.model.CustomerOrderPayment
import core.mobile.order.model.TotalElement

/**
 * Every field is required; the lists may be empty but never null.
 */
data class Data(
    val actions: List<Action>,
    val createdAt: String,
    val customer: Customer,
    val documents: Documents,
    val id: String,
    val orderNumber: String,
    val payment: Payment,
    val shareUrl: String,
    val subOrders: List<SubOrder>,
    val total: Total,
    // The order's payments and totals by type (ORDER_TOTAL, DISCOUNT_TOTAL, ...), for the totals-and-payment row.
    val payments: List<CustomerOrderPayment>? = null,
    val totals: List<TotalElement>? = null
)
