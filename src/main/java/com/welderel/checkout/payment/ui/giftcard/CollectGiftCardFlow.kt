/*
 * Suspends while collecting the view model's gift card flow, handing each emission to a
 * GiftCardFlowCollector.
 */
package com.welderel.checkout.payment.ui.giftcard

internal suspend fun collectGiftCardFlow(fragment: GiftCardListFragment) {
    fragment.paymentViewModel.addGiftCardEventHandler.giftCardFlow.collect(
        GiftCardFlowCollector(fragment)
    )
}
