/*
 * Callback object that sends the user to the cart through the fragment.
 */
package com.welderel.checkout.payment.ui

internal class CmrInstallmentNavigateToCart(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
