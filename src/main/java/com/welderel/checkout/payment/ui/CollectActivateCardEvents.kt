/*
 * Suspends while collecting the view model's activate-card events, forwarding each to an
 * ActivateCardCollector bound to this fragment.
 */
package com.welderel.checkout.payment.ui

import kotlinx.coroutines.CoroutineScope

// Activate card listener
internal suspend fun PaymentOptionsListFragment.collectActivateCardEvents(
    scope: CoroutineScope,
) {
    paymentViewModel.openActivateCardBottomSheetEventHandler.eventFlow.collect(ActivateCardCollector(this, scope))
}
