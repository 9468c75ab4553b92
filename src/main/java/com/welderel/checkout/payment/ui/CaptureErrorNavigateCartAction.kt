/*
 * Callback that sends the payment options fragment to the cart screen.
 */
package com.welderel.checkout.payment.ui

internal class CaptureErrorNavigateCartAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
