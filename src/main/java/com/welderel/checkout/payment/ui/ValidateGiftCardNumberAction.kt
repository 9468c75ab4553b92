/*
 * Runs the gift card's validation again with the stored card id, number and PIN. The fragment
 * passes it as a retry action and as the step to run after sign-in.
 */
package com.welderel.checkout.payment.ui

internal class ValidateGiftCardNumberAction(
    private val fragment: PaymentOptionsListFragment,
    private val cardId: String,
    private val cardNumber: String,
    private val giftCardPin: String
) : () -> Unit {
    override fun invoke() {
        fragment.validateSelectedGiftCardNumberInPOFL(
            cardId,
            cardNumber,
            giftCardPin
        )
    }
}
