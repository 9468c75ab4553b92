/*
 * For every SaveCardEventData emitted, calls the fragment's save-card API with its capture intent
 * id, payment option type and payment option id, in that order.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.event_handlers.SaveCardEventData

import kotlinx.coroutines.flow.FlowCollector

internal class SaveCardCollector(
    private val fragment: SplitPaymentFragment
) : FlowCollector<SaveCardEventData> {
    override suspend fun emit(value: SaveCardEventData) {
        fragment.callSaveCardAPI(value.captureIntentId, value.paymentOptionType, value.paymentOptionId)
    }
}
