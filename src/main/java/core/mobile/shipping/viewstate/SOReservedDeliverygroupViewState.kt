/*
 * Pairs the reserved delivery groups with their alert state, and EMPTY holds no groups and empty
 * alerts.
 */
package core.mobile.shipping.viewstate

data class SOReservedDeliverygroupViewState(
        val reservedDeliveryGroup : List<ReservedDeliveryGroupViewState>,
        val alerts : ShippingAlertVS
) : ReserveDeliveryGroupViewState {
    companion object {
        val EMPTY =  SOReservedDeliverygroupViewState(reservedDeliveryGroup = emptyList(), alerts = ShippingAlertVS.EMPTY)
    }
}
