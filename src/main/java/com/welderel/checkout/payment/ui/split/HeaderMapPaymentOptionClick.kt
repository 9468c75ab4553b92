/*
 * Supplies a header map on demand by calling fragment.checkoutUtility.getRandomSpanIdMap anew on
 * every invoke, so nothing is cached here.
 */
package com.welderel.checkout.payment.ui.split

// ── Span id header maps ───────────────────────────────────────────────────────

internal class HeaderMapPaymentOptionClick(private val fragment: SplitPaymentFragment) : () -> Map<String, String> {
    override fun invoke() = fragment.checkoutUtility.getRandomSpanIdMap()
}
