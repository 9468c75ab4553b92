/*
 * Holds the state of the continue-button row in the shipping items list, which reports
 * CONTINUE_BUTTON as its type.
 */
package core.mobile.shipping.model

import core.mobile.shipping.viewstate.ShippingItemsViewState

data class DeliveryContinueButtonViewState(
    val isEnabled : Boolean = false,
    val promiseId : String = ""
) : ShippingItemsViewState {
    override fun type(): ShippingItemsViewState.Type = ShippingItemsViewState.Type.CONTINUE_BUTTON

    companion object {
        /**
         * EMPTY is disabled with an empty promiseId, the same as the constructor defaults.
         */
        val EMPTY = DeliveryContinueButtonViewState()
    }
}
