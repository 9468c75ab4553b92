/*
 * The payment method already stored on the intent, parceled by hand. EMPTY, with TYPE_NOT_KNOWN,
 * no split payment and no card, stands for no selection.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.converters.PaymentOptionType

/** The payment method already set on the payment intent. */
data class SelectedPaymentMethod(
    val paymentOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN,
    val isSplitPayment: Boolean = false,
    val cardId: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name rather than by ordinal, so the value read back does not
        // depend on the order of the constants. PaymentOptionType.valueOf throws
        // IllegalArgumentException for a name that has no constant.
        parcel.writeString(paymentOptionType.name)
        parcel.writeInt(if (isSplitPayment) 1 else 0)
        parcel.writeString(cardId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedPaymentMethod> = object : Parcelable.Creator<SelectedPaymentMethod> {
            override fun createFromParcel(parcel: Parcel) = SelectedPaymentMethod(
                PaymentOptionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SelectedPaymentMethod?> = arrayOfNulls(size)
        }

        val EMPTY = SelectedPaymentMethod()
    }
}
