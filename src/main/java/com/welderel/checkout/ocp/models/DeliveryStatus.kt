/*
 * Holds a delivery's current status string, separate boolean flags and reschedule details; nothing
 * here keeps the flags mutually exclusive.
 */
package com.welderel.checkout.ocp.models

data class DeliveryStatus(
    val currentStatus: String,
    val isBroken: Boolean,
    val isCanceled: Boolean,
    val isDelayed: Boolean,
    val isDelivered: Boolean,
    val isInvoiced: Boolean,
    val isReadyToPickup: Boolean,
    val isReserved: Boolean,
    val isShipped: Boolean,
    val reschedule: Reschedule,
)
