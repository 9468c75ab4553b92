/*
 * Immutable state of one payment option row, holding its prices, enabled and selected flags and an
 * amount, which can be written to and rebuilt from a Parcel.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType

data class AndesPaymentOptionsViewState(
    val id: String,
    val type: PaymentOptionType,
    val cmrPrice: String,
    val normalPrice: String,
    val isEnabled: Boolean,
    val isSelected: Boolean = false,
    val amount: Amount
) : AndesPaymentComponentViewState, Parcelable {

    companion object {
        /**
         * Placeholder with empty strings, an unknown type, both flags false and the empty amount.
         */
        val EMPTY = AndesPaymentOptionsViewState("", PaymentOptionType.TYPE_NOT_KNOWN, "", "", false, false, Amount.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionsViewState> = object : Parcelable.Creator<AndesPaymentOptionsViewState> {
            override fun createFromParcel(parcel: Parcel): AndesPaymentOptionsViewState {
                // Fields are read in exactly the order writeToParcel writes them; a null string
                // fails the !! check and an unknown type name makes valueOf throw.
                return AndesPaymentOptionsViewState(
                    parcel.readString()!!,
                    PaymentOptionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Amount.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AndesPaymentOptionsViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun type() = AndesPaymentComponentViewState.Type.PAYMENT_METHODS

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(cmrPrice)
        parcel.writeString(normalPrice)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        amount.writeToParcel(parcel, flags)
    }
}
