/*
 * Every field has a default, so PseRowDataHolder() gives an empty, unselected, enabled row.
 */
package com.welderel.checkout.payment.models

data class PseRowDataHolder(
    val formattedPrice: String = "",
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isEditButtonVisible: Boolean = false
)
