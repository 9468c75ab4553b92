/*
 * A no-argument callback whose every invoke calls the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui

internal class HandleErrorForCreateOrderNavigateToCartSecond(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
