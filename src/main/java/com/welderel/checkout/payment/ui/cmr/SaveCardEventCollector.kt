/*
 * Handles each save-card event the flow emits into it. It unpacks the event's capture intent id,
 * option type and option id, in that order, and passes them to the fragment's save-card call.
 */
package com.welderel.checkout.payment.ui.cmr

import com.welderel.checkout.payment.event_handlers.SaveCardEventData
import kotlinx.coroutines.flow.FlowCollector

internal class SaveCardEventCollector(
    private val owner: CmrCardListFragment
) : FlowCollector<SaveCardEventData> {

    override suspend fun emit(value: SaveCardEventData) {
        owner.callSaveCardAPI(
            value.captureIntentId, value.paymentOptionType, value.paymentOptionId
        )
    }
}
