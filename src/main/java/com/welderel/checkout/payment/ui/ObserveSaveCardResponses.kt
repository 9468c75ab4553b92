package com.welderel.checkout.payment.ui

/**
 * Observing save card events and calling the save card API for each.
 */
internal suspend fun CMRPuntosSplitFragment.observeSaveCardResponses() {
    // Suspends while collecting. Each emission triggers its own save-card call, with no filtering
    // of repeats.
    paymentViewModel.saveCardResponseHandler.saveCardFlow.collect {
        callSaveCardAPI(it.captureIntentId, it.paymentOptionType, it.paymentOptionId)
    }
}
