/*
 * Function object that sends the fragment to the cart screen when invoked.
 */
package com.welderel.checkout.payment.ui

internal class DeletePaymentIntentNavigateToCart(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
