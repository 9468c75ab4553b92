package com.welderel.checkout.payment.ui

/**
 * Data collection job for PSE flow
 */
class PseDataCollectionJob(
    private val fragment: PaymentOptionsListFragment
) {
    /**
     * Suspends for as long as the flow keeps emitting; cancel the calling scope to stop.
     */
    suspend fun collectPseBankList() {
        fragment.paymentViewModel.pseBottomSheetEventHandler.pseBankListFlow.collect(PseDataCollector(fragment))
    }
}
