/*
 * Callback that invokes the fragment's navigateToHome each time it runs.
 */
package com.welderel.checkout.payment.ui.split

internal class UpdatedPaymentIntentIdNavigateToHome(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
