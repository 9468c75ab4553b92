/*
 * Callback that re-runs the fragment's number validation with the captured card number.
 */
package com.welderel.checkout.payment.ui.giftcard

internal class RetryValidateGiftCardNumberAction(
    private val fragment: GiftCardListFragment,
    private val cardNumber: String
) : () -> Unit {
    override fun invoke() = fragment.validateSelectedGiftCardNumber(cardNumber)
}
