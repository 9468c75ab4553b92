/*
 * Receives pairs of strings from a flow and passes both values, first then second, to the
 * fragment's addGiftCard.
 */
package com.welderel.checkout.payment.ui.giftcard

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class GiftCardFlowCollector(private val fragment: GiftCardListFragment) :
    FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        fragment.addGiftCard(value.first, value.second) }
}
