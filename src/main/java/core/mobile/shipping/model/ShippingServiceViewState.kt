/*
 * Describes one service delivery group, with its estimate text, item counters and products, as a
 * ShippingItemsViewState tagged SERVICE.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingServiceViewState(
    val deliveryGroupId: String,
    val deliveryEstimateText: String,
    val deliveryItemTotalNumber: Int = 0,
    val deliveryItemCurrentNumber: Int = 0,
    val products: List<ShippingProductViewState>
) : ShippingItemsViewState {

    /**
     * The fixed tag sets this state apart from other ShippingItemsViewState kinds, such as
     * WARRANTY.
     */
    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.SERVICE

    companion object {
        val EMPTY = ShippingServiceViewState(
                deliveryGroupId = "",
                deliveryEstimateText = "",
                products = emptyList()
        )
    }
}
