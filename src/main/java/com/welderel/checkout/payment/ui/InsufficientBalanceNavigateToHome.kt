/*
 * No-argument callback that hands control to the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class InsufficientBalanceNavigateToHome(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
