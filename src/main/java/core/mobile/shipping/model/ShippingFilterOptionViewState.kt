/*
 * Carries the chosen shipping filter option as a view state tagged FILTER.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingFilterOptionViewState(val selectedFilterOption: ShippingOptionFilter = ShippingOptionFilter.DISPATCH_ASAP): ShippingItemsViewState {

    companion object {
        /**
         * EMPTY, like any instance built without arguments, selects DISPATCH_ASAP.
         */
        val EMPTY = ShippingFilterOptionViewState()
    }

    override fun type(): ShippingItemsViewState.Type {
        return ShippingItemsViewState.Type.FILTER
    }
}
