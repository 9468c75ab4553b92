/*
 * Success handler for moving alert products to save-for-later; it only forwards to the shipping
 * navigation callback.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity

class ReservationAlertSaveLaterCallback(
    private val navigateToShippingCallback: ()-> FragmentActivity?
) : ()-> Unit {
    override fun invoke() {
        navigateToShippingCallback.invoke()
    }
}
