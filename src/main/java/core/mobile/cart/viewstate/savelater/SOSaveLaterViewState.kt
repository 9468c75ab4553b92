/*
 * Wraps a saved-for-later cart view state as a save-later view state, with an EMPTY default built
 * from the empty cart state.
 */
package core.mobile.cart.viewstate.savelater

import core.mobile.cart.viewstate.CartSavedForLaterViewState

data class SOSaveLaterViewState(val cartSavedForLaterViewState: CartSavedForLaterViewState) :
    SaveLaterViewState {
    companion object {
        val EMPTY = SOSaveLaterViewState(CartSavedForLaterViewState.EMPTY)
    }
}
