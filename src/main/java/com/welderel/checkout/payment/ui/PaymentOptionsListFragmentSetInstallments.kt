package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `setInstallmentsEventHandler` and sets the payment intent method for the emitted card. */
internal suspend fun PaymentOptionsListFragment.collectSetInstallments() {
    // Suspends until the flow completes or the caller is cancelled.
    paymentViewModel.setInstallmentsEventHandler.cardIdFlow.collect(
        SetInstallmentsCollector(this)
    )
}
