/*
 * Adapts the activity-returning shipping callback to a Unit action; the returned activity,
 * possibly null, is ignored.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity

class ReservationAlertShippingNavigation(
    private val navigateToShippingCallback: ()-> FragmentActivity?
) : ()-> Unit {
    override fun invoke() {
        navigateToShippingCallback.invoke()
    }
}
