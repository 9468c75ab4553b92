/*
 * Wraps fragment.navigateToCart as a reusable () -> Unit callback that holds only a fragment
 * reference.
 */
package com.welderel.checkout.payment.ui.split

// ── handleCaptureIntentError callbacks ────────────────────────────────────────

internal class CaptureIntentErrorNavigateToCart(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
