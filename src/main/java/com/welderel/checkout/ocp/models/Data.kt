package com.welderel.checkout.ocp.models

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
    val total: Total
)
