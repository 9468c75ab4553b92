/*
 * Function object that forwards each call to the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui

internal class AddGiftCardNavigateToCart(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
