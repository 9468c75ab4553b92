/*
 * Bundles two total price strings and subtotal rows as a SaveDeliveryInfoViewState, with an empty
 * placeholder.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.SaveDeliveryInfoViewState
import core.mobile.totalprices.SubTotalViewState

data class ShippingSaveInfoViewState(
    val totalPrice: String,
    val totalPriceConCmr: String,
    val subTotals: List<SubTotalViewState>
) : SaveDeliveryInfoViewState {
    companion object {
        /**
         * Holds one empty subtotal entry rather than an empty list.
         */
        val EMPTY = ShippingSaveInfoViewState(
            totalPrice = "",
            totalPriceConCmr = "",
            subTotals = listOf(SubTotalViewState.EMPTY)
        )
    }
}
