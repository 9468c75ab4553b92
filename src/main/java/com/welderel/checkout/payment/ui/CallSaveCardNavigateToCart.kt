/*
 * Function object that sends the owning fragment to the cart screen when invoked.
 */
package com.welderel.checkout.payment.ui

internal class CallSaveCardNavigateToCart(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
