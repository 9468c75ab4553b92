package core.mobile.shipping.model

/**
 * A delivery group of a reservation: its [status] ("RESERVED", or "CAPACITY_SHORTAGE" when its
 * slot has no room left), the delivery date and the products it delivers.
 */
data class ReservedDeliveryGroup(
    val deliveryGroupId: String,
    val status: String,
    val deliveryDate: String = "",
    val productNames: List<String> = emptyList()
)
