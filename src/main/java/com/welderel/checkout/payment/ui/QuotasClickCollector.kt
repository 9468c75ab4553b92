/*
 * Forwards each installments bottom sheet type from the event flow to the fragment's
 * onQuotasClicked, unchanged and in arrival order.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import kotlinx.coroutines.flow.FlowCollector

class QuotasClickCollector(private val fragment: PaymentOptionsListFragment) :
    FlowCollector<InstallmentsBottomSheetType> {
    override suspend fun emit(value: InstallmentsBottomSheetType) {
        fragment.onQuotasClicked(value)
    }
}
