/*
 * Holds one payment option's id, EMI value text and two selection flags, all mutable.
 */
package com.welderel.checkout.payment.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMRPaymentOptions(
    var id: String = "",
    var emiValue: String = "",
    var isSelected: Boolean = false,
    var isNotSelectable: Boolean = false
) :
    Parcelable
