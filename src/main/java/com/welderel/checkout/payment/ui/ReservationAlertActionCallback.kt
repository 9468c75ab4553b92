/*
 * Handles the products flagged by a reservation alert: a logged-in user has them moved to
 * save-for-later, a guest has them deleted, each with a callback that navigates to shipping.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

/**
 * Callback for reservation alert action
 */
class ReservationAlertActionCallback(
    private val fragment: PaymentOptionsListFragment,
    private val alertProducts: MutableList<CartProduct>
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.isUserLoggedIn()) {
            fragment.moveToSaveLater(alertProducts, ReservationAlertSaveLaterCallback(fragment))
        } else {
            fragment.deleteMultipleItems(alertProducts, ReservationAlertDeleteCallback(fragment))
        }
    }
}
