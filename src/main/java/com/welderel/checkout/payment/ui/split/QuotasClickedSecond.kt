/*
 * Callback that reissues onQuotasClicked with its stored bottom sheet type. Its invoke body
 * matches QuotasClickedFirst exactly.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType

internal class QuotasClickedSecond(
    private val fragment: SplitPaymentFragment,
    private val bottomSheetType: InstallmentsBottomSheetType,
) : () -> Unit {
    override fun invoke() = fragment.onQuotasClicked(bottomSheetType)
}
