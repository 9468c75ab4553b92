/*
 * Flow collector that turns each emitted InstallmentsBottomSheetType into a call to the fragment's
 * onQuotasClicked, in emission order, on the collecting coroutine.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import kotlinx.coroutines.flow.FlowCollector

internal class OpenInstallmentsCollector(private val fragment: SplitPaymentFragment) : FlowCollector<InstallmentsBottomSheetType> {
    override suspend fun emit(value: InstallmentsBottomSheetType) {
        fragment.onQuotasClicked(value)
    }
}
