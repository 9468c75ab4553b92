/*
 * Callback with the same body as UnauthorisedUserNavigateToCart1: it calls navigateToCart.
 */
package com.welderel.checkout.payment.ui.split

internal class UnauthorisedUserNavigateToCart2(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
