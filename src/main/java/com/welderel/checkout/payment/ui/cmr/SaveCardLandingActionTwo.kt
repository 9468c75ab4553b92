/*
 * Runs the same clear-and-return-to-landing method on the owning fragment, with no arguments.
 */
package com.welderel.checkout.payment.ui.cmr

internal class SaveCardLandingActionTwo(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.clearPaymentIntentIdAndOptionsListAndGoToPaymentLandingScreen()
    }
}
