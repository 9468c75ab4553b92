package com.welderel.checkout.payment.ui

/**
 * Collects events from savedInvoiceHandler.eventFlow.
 */
internal suspend fun PaymentOptionsListFragment.collectSavedInvoiceEvents() {
    // Suspends while the flow is active; every event goes to one SavedInvoiceCollector bound to
    // this fragment.
    paymentViewModel.savedInvoiceHandler.eventFlow.collect(SavedInvoiceCollector(this))
}
