/*
 * Callback that sends the user home through the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class CallSaveCardApiNavigateToHome(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
