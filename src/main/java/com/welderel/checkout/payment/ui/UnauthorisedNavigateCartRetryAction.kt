/*
 * Callback that sends the payment options fragment to the cart screen; no request is retried.
 */
package com.welderel.checkout.payment.ui

internal class UnauthorisedNavigateCartRetryAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
