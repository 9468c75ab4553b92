/*
 * Zero-argument callback that delegates to the fragment's navigateToCart, for use wherever a () ->
 * Unit is expected.
 */
package com.welderel.checkout.payment.ui.split

internal class NavigateToCartAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
