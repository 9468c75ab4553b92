/*
 * When invoked, it runs the fragment's shipping callback, which sets the shipping result and
 * finishes the activity.
 */
package com.welderel.checkout.payment.ui

internal class ReservationAlertShippingAction1(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToShippingcallback.invoke()
    }
}
