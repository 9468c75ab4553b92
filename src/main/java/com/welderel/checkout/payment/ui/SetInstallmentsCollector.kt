/*
 * Forwards each emitted event's card id and payment option, by name, to the fragment's
 * setPaymentIntentMethod, with one call per emission.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventData
import kotlinx.coroutines.flow.FlowCollector

internal class SetInstallmentsCollector(private val fragment: PaymentOptionsListFragment) : FlowCollector<SetInstallmentsEventData> {
    override suspend fun emit(value: SetInstallmentsEventData) {
        fragment.setPaymentIntentMethod(
            cardId = value.cardId,
            paymentOption = value.paymentOption
        )
    }
}
