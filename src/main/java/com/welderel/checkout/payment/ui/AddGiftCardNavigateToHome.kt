/*
 * Function object that forwards each call to the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class AddGiftCardNavigateToHome(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
