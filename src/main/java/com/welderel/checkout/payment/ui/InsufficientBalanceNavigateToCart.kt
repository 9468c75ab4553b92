/*
 * No-argument callback that hands control to the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui

internal class InsufficientBalanceNavigateToCart(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
