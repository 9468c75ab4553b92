/*
 * Holds one reserved delivery group's identifiers, status and reservation timestamps, all stored
 * as plain strings.
 */
package core.mobile.shipping.viewstate

data class ReservedDeliveryGroupViewState(
    val deliveryGroupId: String,
    val slotId: String,
    val status: String,
    val reservationId: String,
    val reservationCreatedAt: String,
    val reservationExpiresAt: String
){
    companion object {
        /**
         * Shared instance with every field empty; data class equality makes any all-empty value
         * equal to it.
         */
        val EMPTY: ReservedDeliveryGroupViewState = ReservedDeliveryGroupViewState(
            deliveryGroupId = "",
            slotId = "",
            status = "",
            reservationId = "",
            reservationCreatedAt = "",
            reservationExpiresAt = ""
        )
    }
}
