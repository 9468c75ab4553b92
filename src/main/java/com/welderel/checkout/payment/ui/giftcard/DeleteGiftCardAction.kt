/*
 * Binds one saved gift card and its payment option type into a no-argument callback that, when
 * invoked, asks the fragment to delete that card.
 */
package com.welderel.checkout.payment.ui.giftcard

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedGiftCard

import kotlin.jvm.functions.Function0

internal class DeleteGiftCardAction(
    private val fragment: GiftCardListFragment,
    private val giftCard: SavedGiftCard,
    private val type: PaymentOptionType
) : Function0<Unit> {
    override fun invoke() = fragment.deleteGiftCard(giftCard, type)
}
