/*
 * Holds a single alert message that appears as an ALERT entry among the shipping item view states.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingAlertViewState(val alertMessage : String) : ShippingItemsViewState {
    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.ALERT

    companion object {
        val EMPTY = ShippingAlertViewState("")
    }
}
