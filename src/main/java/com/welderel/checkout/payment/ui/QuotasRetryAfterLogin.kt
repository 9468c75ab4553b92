/*
 * Invoked after a successful login to rerun onQuotasClicked with the captured installments bottom
 * sheet type.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType

internal class QuotasRetryAfterLogin(
    private val fragment: PaymentOptionsListFragment,
    private val bottomSheetType: InstallmentsBottomSheetType,
) : () -> Unit {
    override fun invoke() {
        fragment.onQuotasClicked(bottomSheetType)
    }
}
