/*
 * When invoked, it calls the fragment's navigateToCart, which sets the cart result and finishes
 * the activity.
 */
package com.welderel.checkout.payment.ui

internal class PaymentOptionsNavigateToCartAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
