/*
 * Clears the flagged cart products before shipping: signed-in users have them moved to
 * save-for-later, and all others have them deleted.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.FragmentActivity
import core.mobile.cart.model.CartProduct
import kotlin.jvm.internal.Lambda

class ReservationAlertProductsAction(private val fragment: CMRPuntosSplitFragment, private val alertProducts: List<CartProduct>, private val navigateToShippingCallback: Function0<FragmentActivity?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        if (fragment.isUserLoggedIn()) {
            // Both branches hand the fragment a wrapper that runs navigateToShippingCallback as
            // the follow-up action.
            fragment.moveToSaveLater(alertProducts, InvokeNavigateToShippingAction(navigateToShippingCallback))
        } else {
            fragment.deleteMultipleItems(alertProducts, InvokeNavigateToShippingAction2(navigateToShippingCallback))
        }
    }
}
