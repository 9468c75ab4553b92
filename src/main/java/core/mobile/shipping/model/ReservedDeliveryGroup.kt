package core.mobile.shipping.model

/** A delivery group of a reservation, with the alert ("Capacity Shortage", ...) that kept it from being reserved, if any. */
data class ReservedDeliveryGroup(
    val deliveryGroupId: String = "",
    val alertCode: String = "",
    val deliveryDate: String = ""
)
