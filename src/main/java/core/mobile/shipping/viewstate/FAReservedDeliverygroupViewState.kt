package core.mobile.shipping.viewstate

import core.mobile.cart.model.apiresponse.Alert
import core.mobile.shipping.model.ReservedDeliveryGroup

/** The answer to reserving the cart's delivery groups before paying: its status and number, and the alerts of the groups that could not be reserved. */
data class FAReservedDeliverygroupViewState(
    val reservationNumber: String = "",
    val reservationStatus: String = "",
    val alertList: List<Alert> = emptyList(),
    val reservedDeliveryGroup: List<ReservedDeliveryGroup> = emptyList()
)
