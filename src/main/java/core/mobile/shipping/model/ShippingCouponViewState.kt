/*
 * Carries a coupon title as a view state tagged COUPON, with the title defaulting to empty as
 * EMPTY uses.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingCouponViewState(val title: String = "") : ShippingItemsViewState {

    companion object {
        val EMPTY = ShippingCouponViewState()
    }

    override fun type(): ShippingItemsViewState.Type {
        return ShippingItemsViewState.Type.COUPON
    }
}
