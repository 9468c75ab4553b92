package com.welderel.checkout.payment.ui

// About you form completed listener
internal suspend fun PaymentOptionsListFragment.collectAboutYouFormCompleted() {
    // Suspends while the flow emits, and holds the fragment for as long as collection runs.
    paymentViewModel.aboutYouFormCompletedEventHandler.eventFlow.collect(AboutYouFormCollector(this))
}
