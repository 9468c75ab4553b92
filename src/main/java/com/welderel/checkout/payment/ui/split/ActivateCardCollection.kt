/*
 * Feeds every activate-card event from the payment view model's handler into a single
 * ActivateCardCollector, which opens a bottom sheet for it.
 */
package com.welderel.checkout.payment.ui.split

import kotlinx.coroutines.CoroutineScope

internal class ActivateCardCollection(
    private val fragment: SplitPaymentFragment,
    private val scope: CoroutineScope
) {
    suspend fun collectActivateCardEvents() {
        fragment.paymentViewModel.openActivateCardBottomSheetEventHandler.eventFlow.collect(
            ActivateCardCollector(fragment, scope)
        )
    }
}
