/*
 * Collects set-installments events and passes each event's cardId and paymentOption to the
 * fragment's setPaymentIntentMethod. Events are handled one at a time, in the order the flow emits
 * them.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventData
import kotlinx.coroutines.flow.FlowCollector

// ── Set-installments event collector ──────────────────────────────────────────

internal class SetInstallmentsCollector(private val fragment: SplitPaymentFragment) : FlowCollector<SetInstallmentsEventData> {
    override suspend fun emit(value: SetInstallmentsEventData) {
        fragment.setPaymentIntentMethod(value.cardId, value.paymentOption)
    }
}
