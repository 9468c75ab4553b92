package com.welderel.checkout.payment.ui

/**
 * Callback for reservation alert shipping action
 */
class ReservationAlertShippingCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Same navigation as the save-later and delete callbacks.
     */
    override fun invoke() = fragment.navigateToShippingcallback()
}
