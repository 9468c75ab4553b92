/*
 * Zero-argument callback that, like NavigateHomeAction, calls the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui.split

internal class NavigateHomeFromIntentAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
