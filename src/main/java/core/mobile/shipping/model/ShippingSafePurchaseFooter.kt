/*
 * Represents the FOOTER row in the shipping items list and holds a title that defaults to empty.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingSafePurchaseFooter(val title: String = "") : ShippingItemsViewState {
    companion object {
        val EMPTY = ShippingSafePurchaseFooter("")
    }

    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.FOOTER
}
