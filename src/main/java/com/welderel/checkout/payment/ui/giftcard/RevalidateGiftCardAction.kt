/*
 * Callback that re-runs the fragment's validation with the captured card id, number and PIN, using
 * its three-argument overload.
 */
package com.welderel.checkout.payment.ui.giftcard

internal class RevalidateGiftCardAction(
    private val fragment: GiftCardListFragment,
    private val cardId: String,
    private val cardNumber: String,
    private val giftCardPin: String
) : () -> Unit {
    override fun invoke() = fragment.validateSelectedGiftCardNumber(cardId, cardNumber, giftCardPin)
}
