/*
 * Holds one gift card row's display state: price and balance text, card digits, and selection,
 * disabled, edit and balance flags.
 */
package com.welderel.checkout.payment.models

/**
 * Every field has a default, and isBalanceEnough and mayShowInsufficientBalanceAlert start true.
 */
data class GiftCardRowDataHolder(
    val formattedPrice: String = "",
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isEditButtonVisible: Boolean= false,
    val cardNumber: String = "",
    val last4digits: String = "",
    val isBalanceEnough: Boolean = true,
    val balance: String = "",
    val mayShowInsufficientBalanceAlert:  Boolean = true
)
