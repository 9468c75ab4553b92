/*
 * Clears the products named in a reservation alert before shipping. A logged-in user has them
 * moved to save-for-later and a guest has them deleted, with navigateToShipping wrapped as the
 * completion callback on either path.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity
import core.mobile.cart.model.CartProduct

internal class ShowReservationAlertAction(
    private val fragment: ExternalDebitCardListFragment,
    private val alertProducts: List<CartProduct>,
    private val navigateToShipping: () -> FragmentActivity
) : () -> Unit {
    override fun invoke() {
        if (fragment.isUserLoggedIn()) {
            fragment.moveToSaveLater(
                alertProducts,
                NavigateToShippingAction(navigateToShipping)
            )
        } else {
            fragment.deleteMultipleItems(
                alertProducts,
                NavigateToShippingFallbackAction(navigateToShipping)
            )
        }

    }

}
