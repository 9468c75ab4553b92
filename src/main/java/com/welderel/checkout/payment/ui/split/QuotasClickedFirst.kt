/*
 * Retry callback that repeats onQuotasClicked on the fragment with the bottom sheet type captured
 * at construction. Its body is identical to QuotasClickedSecond.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType

// ── onQuotasClicked retry callbacks ───────────────────────────────────────────

internal class QuotasClickedFirst(
    private val fragment: SplitPaymentFragment,
    private val bottomSheetType: InstallmentsBottomSheetType,
) : () -> Unit {
    override fun invoke() = fragment.onQuotasClicked(bottomSheetType)
}
