/*
 * Callback that asks the fragment to delete the captured saved gift card, always passing the
 * GIFT_CARD payment option type.
 */
package com.welderel.checkout.payment.ui.giftcard

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedGiftCard

internal class DeleteGiftCardAction(
    private val fragment: GiftCardListFragment,
    private val giftCard: SavedGiftCard
) : () -> Unit {
    override fun invoke() = fragment.deleteGiftCard(giftCard, PaymentOptionType.GIFT_CARD)
}
