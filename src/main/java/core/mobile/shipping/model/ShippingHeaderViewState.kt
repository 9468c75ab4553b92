/*
 * Represents the HEADER row in the shipping items list and carries the delivery heading text.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingHeaderViewState(val deliveryHeading: String) : ShippingItemsViewState {
    companion object {
        val EMPTY = ShippingHeaderViewState("")
    }

    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.HEADER
}
