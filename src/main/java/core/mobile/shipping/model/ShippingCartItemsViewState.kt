/*
 * Packs cart item products into a view state tagged CART_ITEMS, so they can sit among other
 * ShippingItemsViewState entries.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingCartItemsViewState(
    val cartItems: List<ShippingCartItemProduct>,
    val isExpanded: Boolean = false,
    val totalCartQty: Int = 0
): ShippingItemsViewState {
    override fun type(): ShippingItemsViewState.Type {
        return ShippingItemsViewState.Type.CART_ITEMS
    }

    companion object {
        /**
         * EMPTY has no items, is collapsed and reports zero quantity.
         */
        val EMPTY = ShippingCartItemsViewState(cartItems = listOf())
    }
}
