/*
 * Describes a warranty delivery group's item counters and products as a ShippingItemsViewState
 * tagged WARRANTY, with no estimate text.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingWarrantyViewState(
    val deliveryGroupId: String,
    val deliveryItemTotalNumber: Int = 0,
    val deliveryItemCurrentNumber: Int = 0,
    val products: List<ShippingProductViewState>
) : ShippingItemsViewState {

    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.WARRANTY

    companion object {
        /**
         * Both counters fall back to their default of 0, and the product list is empty.
         */
        val EMPTY = ShippingWarrantyViewState(
                deliveryGroupId = "",
                products = emptyList()
        )
    }
}
