/*
 * Triggers the fragment's shipping callback, which finishes the activity with the shipping result
 * code.
 */
package com.welderel.checkout.payment.ui

internal class ReservationAlertShippingAction2(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToShippingcallback.invoke()
    }
}
