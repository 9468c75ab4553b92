/*
 * Mutable Parcelable pair of Doubles that both default to 0.0, with parceling generated by
 * @Parcelize.
 */
package com.welderel.checkout.payment.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RawPrice(
    var centAmount: Double = 0.0,
    var fraction: Double  = 0.0
): Parcelable
