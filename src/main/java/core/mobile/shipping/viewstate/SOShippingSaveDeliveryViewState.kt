/*
 * Wraps a single save-delivery info view state, and EMPTY wraps ShippingSaveInfoViewState.EMPTY.
 */
package core.mobile.shipping.viewstate

import core.mobile.shipping.model.ShippingSaveInfoViewState

data class SOShippingSaveDeliveryViewState(val viewStates: SaveDeliveryInfoViewState) : ShippingSaveDeliveryInfoViewState {
    companion object {
        val EMPTY = SOShippingSaveDeliveryViewState(ShippingSaveInfoViewState.EMPTY)
    }
}
