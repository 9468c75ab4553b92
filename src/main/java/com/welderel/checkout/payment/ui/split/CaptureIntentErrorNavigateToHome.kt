/*
 * Callback that runs the fragment's navigateToHome each time it is invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class CaptureIntentErrorNavigateToHome(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
