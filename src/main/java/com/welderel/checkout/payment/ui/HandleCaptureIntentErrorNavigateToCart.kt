/*
 * Callback object that forwards each invoke to the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui

internal class HandleCaptureIntentErrorNavigateToCart(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
