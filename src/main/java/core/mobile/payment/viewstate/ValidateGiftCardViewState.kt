package core.mobile.payment.viewstate

import core.mobile.payment.converters.GiftCardStatus

/** A gift card as the validation answers it: its balance and whether that covers the cart's total. */
data class ValidateGiftCardViewState(
    val cardNumber: String,
    val type: String,
    val expiry: String,
    val balance: Amount,
    val isBalanceSufficient: Boolean,
    val status: GiftCardStatus
)
