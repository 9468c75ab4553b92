/*
 * Used as the success handler for a multi-item delete, it simply forwards to the shipping
 * navigation callback.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity

class ReservationAlertDeleteCallback(
    private val navigateToShippingCallback: ()-> FragmentActivity?
) : ()-> Unit {
    override fun invoke() {
        navigateToShippingCallback.invoke()
    }
}
