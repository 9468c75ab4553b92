package com.welderel.checkout.payment.ui

/**
 * Collects events from savedInvoiceHandler.eventFlow.
 */
internal suspend fun PaymentOptionsListFragment.collectSavedInvoiceEvents() {
    // Suspends while the flow is active; every event goes to one InvoiceSavedCollector bound to
    // this fragment.
    paymentViewModel.savedInvoiceHandler.eventFlow.collect(InvoiceSavedCollector(this))
}
