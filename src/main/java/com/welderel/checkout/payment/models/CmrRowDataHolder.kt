/*
 * Immutable display data for one card row: texts, flags and counts, each defaulting to empty,
 * false or zero except installmentsNumber, which defaults to 1.
 */
package com.welderel.checkout.payment.models

/**
 * All fields are val, so a changed row comes from copy(); cardNumber takes any CharSequence, so
 * styled text fits too.
 */
data class CmrRowDataHolder(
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
    val isToShowValidationUiItems: Boolean = false,
)
