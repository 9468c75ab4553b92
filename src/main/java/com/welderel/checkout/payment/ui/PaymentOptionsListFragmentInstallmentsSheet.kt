package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `openInstallmentsBottomSheetEventHandler` and forwards them to a `QuotasClickCollector`. */
internal suspend fun PaymentOptionsListFragment.collectInstallmentsSheet(){
    // Suspends until the flow completes or the caller is cancelled.
    paymentViewModel.openInstallmentsBottomSheetEventHandler.onClickFlow.collect(
        QuotasClickCollector(this)
    )
}
