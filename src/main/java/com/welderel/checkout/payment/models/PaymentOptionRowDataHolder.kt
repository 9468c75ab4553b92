/*
 * Immutable display values for one payment option row, with drawable held as an Int.
 */
package com.welderel.checkout.payment.models

/**
 * Four flags default to false, but isToShowOULogo and all text fields must always be passed.
 */
data class PaymentOptionRowDataHolder(
    val name : String,
    val info : CharSequence,
    val description : String,
    val drawable : Int,
    val isEditButtonVisible : Boolean = false,
    val shouldShowInfoIcon : Boolean =false,
    val isToShowOULogo:Boolean,
    val ouDiscount :String,
    val promoText :String,
    val isSelected : Boolean = false,
    val isDisabled : Boolean = false
)
