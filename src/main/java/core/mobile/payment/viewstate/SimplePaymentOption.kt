package core.mobile.payment.viewstate

import android.os.Parcelable
import core.mobile.payment.converters.PaymentOptionType
import kotlinx.parcelize.Parcelize

/** A payment option reduced to its id and type, kept with the selection. */
@Parcelize
data class SimplePaymentOption(val paymentOptionId: String = "", val paymentOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN) : Parcelable
