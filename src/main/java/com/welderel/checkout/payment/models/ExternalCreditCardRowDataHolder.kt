/*
 * Carries one credit card row's display state as preformatted strings and boolean flags, plus
 * installment and deferral counts.
 */
package com.welderel.checkout.payment.models

/**
 * All parameters have defaults, so named arguments and copy() set only what differs;
 * installmentsNumber defaults to 1, differedMonths to 0.
 */
data class ExternalCreditCardRowDataHolder(
    val cardNumber: CharSequence = "",
    val ouDiscount: String = "",
    val installmentsWithoutInterestText: String = "",
    val formattedPrice: String = "",
    val isSelected: Boolean = false,
    val totalCreditCost: String = "",
    val isDisabled: Boolean = false,
    val country: String = "",
    val installmentsNumberAndPriceText: String = "",
    val differedMonths: Int = 0,
    val isEditButtonVisible: Boolean = false,
    val promotionText: String = "",
    val toShowOU: Boolean = false,
    val installmentsNumber: Int = 1,
    val installmentAmountAsText: String = "",
    val isToShowValidationUiItems: Boolean = false
)
