/*
 * Carries one debit card row's display state as preformatted strings and boolean flags.
 */
package com.welderel.checkout.payment.models

/**
 * Every parameter defaults to empty or false, and there are no installment fields.
 */
data class ExternalDebitCardRowDataHolder(
    val cardNumber: CharSequence = "",
    val cardSelectedFromList: Boolean = false,
    val formattedPrice: String = "",
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isEditButtonVisible: Boolean = false,
    val promotionText: String = "",
    val isGuestUser: Boolean = false,
    val country: String = "",
    val isToShowValidationUiItems: Boolean = false
)
