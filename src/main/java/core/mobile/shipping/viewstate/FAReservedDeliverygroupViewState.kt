package core.mobile.shipping.viewstate

import core.mobile.cart.model.apiresponse.Alert
import core.mobile.shipping.model.ReservedDeliveryGroup

/**
 * The reservation of a cart's delivery groups before paying: its number and status
 * (ReservationType), the groups, and the alerts (products out of stock, slots full) that stop it.
 */
data class FAReservedDeliverygroupViewState(
    val reservationNumber: String,
    val reservationStatus: String,
    val reservedDeliveryGroup: List<ReservedDeliveryGroup>,
    val alertList: List<Alert>
)
