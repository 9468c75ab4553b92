/*
 * Retry callback that reopens the installments flow by calling onQuotasClicked with the bottom
 * sheet type captured at construction.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType

internal class QuotasRetry(
    private val fragment: PaymentOptionsListFragment,
    private val bottomSheetType: InstallmentsBottomSheetType,
) : () -> Unit {
    override fun invoke() {
        fragment.onQuotasClicked(bottomSheetType)
    }
}
