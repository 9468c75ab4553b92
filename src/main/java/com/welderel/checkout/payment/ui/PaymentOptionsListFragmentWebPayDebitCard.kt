package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `addWebPayDebitCardFromBottomSheetHandler` (eventFlow) and navigates to the save external credit screen. */
internal suspend fun PaymentOptionsListFragment.collectWebPayDebitCard() {
    // Suspends until the flow ends; each emission triggers one navigation.
    paymentViewModel.addWebPayDebitCardFromBottomSheetHandler.eventFlow.collect(
        WebPayDebitCardCollector(this)
    )
}
