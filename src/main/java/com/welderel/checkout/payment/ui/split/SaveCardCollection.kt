/*
 * Collects save-card events from the view model's handler, handing each one to a SaveCardCollector
 * for the fragment.
 */
package com.welderel.checkout.payment.ui.split

internal class SaveCardCollection(
    private val fragment: SplitPaymentFragment
) {
    suspend fun collectSaveCardEvents() {
        fragment.paymentViewModel.saveCardResponseHandler.saveCardFlow.collect(
            SaveCardCollector(fragment)
        )
    }
}
