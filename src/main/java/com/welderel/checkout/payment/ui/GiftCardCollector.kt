/*
 * Passes each emitted pair's first and second values, in that order, to the fragment's
 * addGiftCard.
 */
package com.welderel.checkout.payment.ui

import kotlinx.coroutines.flow.FlowCollector

internal class GiftCardCollector(private val fragment: PaymentOptionsListFragment) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        fragment.addGiftCard(value.first, value.second)
    }
}
