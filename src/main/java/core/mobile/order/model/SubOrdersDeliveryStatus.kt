/*
 * Models the delivery state of a sub order, deserialized by a Moshi generated adapter; every
 * property is nullable and defaults to null, so any key may be absent.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOrdersDeliveryStatus(
	val isReserved: Boolean? = null,
	val isInvoiced: Boolean? = null,
	val isReadyToPickup: Boolean? = null,
	val isShipped: Boolean? = null,
	val isDelivered: Boolean? = null,
	val isCanceled: Boolean? = null,
	val isBroken: Boolean? = null,
	val isDelayed: Boolean? = null,
	val isShipmentConfirmed: Boolean? = null,
	val reschedule: Reschedule? = null,
	val currentStatus: String? = null,
	val currentStatusRaw: String? = null,
	val lastStatus: String? = null,
)
