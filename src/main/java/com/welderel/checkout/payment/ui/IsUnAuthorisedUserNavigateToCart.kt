/*
 * Callback object that routes the user to the cart via the fragment.
 */
package com.welderel.checkout.payment.ui

internal class IsUnAuthorisedUserNavigateToCart(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
