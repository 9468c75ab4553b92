package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `openInstallmentsBottomSheetEventHandler` and forwards them to an `InstallmentsSheetCollector`. */
internal suspend fun PaymentOptionsListFragment.collectInstallmentsSheet(){
    // Suspends until the flow completes or the caller is cancelled.
    paymentViewModel.openInstallmentsBottomSheetEventHandler.onClickFlow.collect(
        InstallmentsSheetCollector(this)
    )
}
