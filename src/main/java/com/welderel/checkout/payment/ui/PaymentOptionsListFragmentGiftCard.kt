package com.welderel.checkout.payment.ui

/** Subscribes to emissions from `addGiftCardEventHandler` (giftCardFlow) and adds the emitted gift card. */
internal suspend fun PaymentOptionsListFragment.collectGiftCard() {
    // Suspends until the flow completes or the caller is cancelled.
    paymentViewModel.addGiftCardEventHandler.giftCardFlow.collect(
        GiftCardCollector(this)
    )
}
