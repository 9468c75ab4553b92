/*
 * Suspends while collecting save-card events, passing each event's capture intent, option type and
 * option id to callSaveCardAPI.
 */
package com.welderel.checkout.payment.ui.externaldebit

import kotlinx.coroutines.flow.collect

internal suspend fun ExternalDebitCardListFragment.collectSaveCardEvents(): Unit =
    paymentViewModel.saveCardResponseHandler.saveCardFlow.collect {
        callSaveCardAPI(it.captureIntentId, it.paymentOptionType, it.paymentOptionId)
    }
