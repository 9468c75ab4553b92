/*
 * Callback that runs the fragment's number validation on the captured card number string.
 */
package com.welderel.checkout.payment.ui.giftcard

internal class ValidateGiftCardNumberAction(
    private val fragment: GiftCardListFragment,
    private val cardNumber: String
) : () -> Unit {
    override fun invoke() = fragment.validateSelectedGiftCardNumber(cardNumber)
}
