/*
 * A header row of type PRODUCT_HEADER with a label and the total quantity as text.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class ShippingCartHeader(
    val text : String = "",
    val totalQtyCount : String
) : ShippingItemsViewState {
    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.PRODUCT_HEADER

    companion object {
        /**
         * Only text has a default, so totalQtyCount must always be passed, even here.
         */
        val EMPTY = ShippingCartHeader("", "")
    }
}
