/*
 * Holds one sub-order's delivery details, statuses, history, order lines and addresses as an
 * immutable value with generated equality and copy.
 */
package com.welderel.checkout.ocp.models

/**
 * actions and compensation are typed Any, so readers must cast them; no property is nullable.
 */
data class SubOrder(
    val actions: Any,
    val alert: Alert,
    val call: Boolean,
    val compensation: Any,
    val deliveryDate: String,
    val deliveryMethod: String,
    val deliveryRange: String,
    val deliveryStatus: DeliveryStatus,
    val deliveryTime: String,
    val history: List<History>,
    val orderLines: List<OrderLine>,
    val recipient: Recipient,
    val return_date: String,
    val shipmentNumber: String,
    val shippingAddress: ShippingAddress,
    val statuses: List<Statuse>,
    val subOrderNumber: String
)
