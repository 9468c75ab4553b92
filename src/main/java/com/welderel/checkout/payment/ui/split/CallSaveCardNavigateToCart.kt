/*
 * Wraps the fragment's cart navigation as a no-argument callback object.
 */
package com.welderel.checkout.payment.ui.split

internal class CallSaveCardNavigateToCart(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
