package com.welderel.checkout.payment.ui

// Save card listener and save gift card listener
internal suspend fun PaymentOptionsListFragment.collectSaveCardEvents() {
    // Suspends while the flow emits, and events are handled one at a time.
    paymentViewModel.saveCardResponseHandler.saveCardFlow.collect(SaveCardCollector(this))
}
