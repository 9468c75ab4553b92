/*
 * Disposes of the products flagged by the reservation alert: a logged-in user has them moved to
 * save-for-later, anyone else has them deleted, and the shipping callback runs on success.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity
import core.mobile.cart.model.CartProduct

class ReservationAlertMoveOrDelete(
    private val fragment: SplitPaymentFragment,
    private val alertProducts: List<CartProduct>?,
    private val navigateToShippingCallback: ()-> FragmentActivity?
) : ()-> Unit {
    override fun invoke() {
        // Login state alone picks the path; both success handlers wrap the same shipping callback,
        // so the final navigation is identical either way.
        if (fragment.isUserLoggedIn()) {
            fragment.moveToSaveLater(
                products = alertProducts,
                onMoveSuccessCallback = ReservationAlertSaveLaterCallback(
                    navigateToShippingCallback
                )
            )

        } else {
            fragment.deleteMultipleItems(
                products = alertProducts,
                onDeleteSuccessCallback = ReservationAlertDeleteCallback(
                    navigateToShippingCallback
                )
            )
        }
    }
}
