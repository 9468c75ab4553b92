/*
 * Collects the view model's save-card flow and routes each event to a new collector. It suspends
 * until the flow completes or is cancelled.
 */
package com.welderel.checkout.payment.ui.cmr

internal class SaveCardFlowObserver(
    private val owner: CmrCardListFragment
) {

    suspend fun observe() {
        owner.paymentViewModel.saveCardResponseHandler.saveCardFlow
            .collect(SaveCardEventCollector(owner))
    }
}
