/*
 * Callback that sends the payment options fragment to the home screen.
 */
package com.welderel.checkout.payment.ui

internal class CaptureErrorNavigateHomeAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
