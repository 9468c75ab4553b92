package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `unauthorizedEventErrorHandlerFromInvoiceBottomSheet` (eventFlow) and asks the user to log in again. */
internal suspend fun PaymentOptionsListFragment.collectUnauthorizedInvoice() {
    // Suspends until the flow completes or the caller is cancelled.
    paymentViewModel.unauthorizedEventErrorHandlerFromInvoiceBottomSheet.eventFlow.collect(
        UnauthorizedInvoiceCollector(this)
    )
}
