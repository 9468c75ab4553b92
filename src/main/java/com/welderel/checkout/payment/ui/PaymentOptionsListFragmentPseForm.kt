package com.welderel.checkout.payment.ui

import kotlinx.coroutines.CoroutineScope

/** Subscribes to emissions from `pseBottomSheetEventHandler` and forwards them to a BottomSheet. */
internal suspend fun PaymentOptionsListFragment.collectPseForm(scope: CoroutineScope) {
    // The scope is passed only to name the sheet's fragment tag.
    paymentViewModel.pseBottomSheetEventHandler.openPseFlow.collect(
        PseFormCollector(this, scope)
    )
}
