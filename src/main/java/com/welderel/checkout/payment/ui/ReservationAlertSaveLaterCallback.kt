package com.welderel.checkout.payment.ui

/**
 * Callback for reservation alert save later action
 */
class ReservationAlertSaveLaterCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Same action as the delete callback, so both branches end alike.
     */
    override fun invoke() = fragment.navigateToShippingcallback()
}
