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
) {
    /** The state as `ValidateGiftCardViewStateConverter` names its parts. */
    constructor(
        isBalanceInfoAvailable: Boolean,
        cardNumber: String,
        giftCardStatus: GiftCardStatus,
        giftCardType: String,
        balance: Amount,
        expiry: String
    ) : this(cardNumber, giftCardType, expiry, balance, isBalanceInfoAvailable, giftCardStatus)
}
