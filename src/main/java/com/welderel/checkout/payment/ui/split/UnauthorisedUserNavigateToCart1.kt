/*
 * Callback that sends the user to the cart through the fragment's navigateToCart on each invoke.
 */
package com.welderel.checkout.payment.ui.split

// ── isUnauthorisedUser callbacks ──────────────────────────────────────────────

internal class UnauthorisedUserNavigateToCart1(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
