/*
 * Callback that calls the fragment's navigateToCart whenever invoked, keeping only a fragment
 * reference.
 */
package com.welderel.checkout.payment.ui.split

// ── getUpdatedPaymentIntentId callbacks ───────────────────────────────────────

internal class UpdatedPaymentIntentIdNavigateToCart(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
