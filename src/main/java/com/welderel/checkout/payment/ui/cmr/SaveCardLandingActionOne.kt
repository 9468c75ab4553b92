/*
 * Calls the fragment's method that clears the payment intent and options list and goes to the
 * landing screen.
 */
package com.welderel.checkout.payment.ui.cmr

internal class SaveCardLandingActionOne(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.clearPaymentIntentIdAndOptionsListAndGoToPaymentLandingScreen()
    }
}
