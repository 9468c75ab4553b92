/*
 * Callback that sends the user to the cart through the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui

internal class CallSaveCardApiNavigateToCart(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
