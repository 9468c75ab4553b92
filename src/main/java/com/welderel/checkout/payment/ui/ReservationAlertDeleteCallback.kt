package com.welderel.checkout.payment.ui

/**
 * Callback for reservation alert delete action
 */
class ReservationAlertDeleteCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * The guest branch's counterpart to the save-later callback, with the same navigation.
     */
    override fun invoke() = fragment.navigateToShippingcallback()
}
