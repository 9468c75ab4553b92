/*
 * Holds one debit card row's display state: card and price text, selection and edit flags,
 * promotion, discount and validation options.
 */
package com.welderel.checkout.payment.models

/**
 * cardNumber is a CharSequence, so it can take styled text, and every field has a default.
 */
data class WelderelDebitCardRowDataHolder(
    val cardNumber: CharSequence = "",
    val cardSelectedFromList: Boolean = false,
    val formattedPrice: String = "",
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isEditButtonVisible: Boolean = false,
    val promotionText: String = "",
    val isGuestUser: Boolean = false,
    val country: String = "",
    val ouDiscount: String = "",
    val toShowOU: Boolean = false,
    val isToShowValidationUiItems: Boolean = false
)
