/*
 * When invoked, it calls the fragment's navigateToHome, which finishes the hosting activity and
 * ends the checkout.
 */
package com.welderel.checkout.payment.ui

internal class PaymentOptionsNavigateToHomeAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
