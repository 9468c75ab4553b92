/*
 * Callback that forwards every invocation to the fragment's onBackPressed, passing no arguments
 * and ignoring any result.
 */
package com.welderel.checkout.payment.ui.split

// ── fetchGuestUserCards callbacks ─────────────────────────────────────────────

internal class FetchGuestUserCardsBackPressed(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
