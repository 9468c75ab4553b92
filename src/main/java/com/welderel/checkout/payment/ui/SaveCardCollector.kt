/*
 * Routes each save-card event. Gift cards go to addGiftCard with the capture intent id. Every
 * other payment option type goes to callSaveCardAPI, which receives that id as the card URL along
 * with the type and option id.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.SaveCardEventData
import core.mobile.payment.converters.PaymentOptionType
import kotlinx.coroutines.flow.FlowCollector

internal class SaveCardCollector(
    private val fragment: PaymentOptionsListFragment,
) : FlowCollector<SaveCardEventData> {
    override suspend fun emit(data: SaveCardEventData) {
        if (data.paymentOptionType == PaymentOptionType.GIFT_CARD) {
            fragment.addGiftCard(data.captureIntentId)
        } else {
            fragment.callSaveCardAPI(
                cardUrl = data.captureIntentId,
                paymentOptionType = data.paymentOptionType,
                paymentOptionId = data.paymentOptionId,
            )
        }
    }
}
