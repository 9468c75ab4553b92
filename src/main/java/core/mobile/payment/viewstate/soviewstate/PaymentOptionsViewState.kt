/*
 * Describes one selectable payment option row, with its prices, its enabled and selected flags and
 * an Amount, and sends it through Parcel. writeToParcel writes the fields in declaration order,
 * and Creator.createFromParcel must read them in exactly that order, since Parcel carries no field
 * names. The enum travels as its name and the booleans as ints, while Amount writes and reads its
 * own part last.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.Amount

data class PaymentOptionsViewState(
        val id: String,
        val type: PaymentOptionType,
        val cmrPrice: String,
        val normalPrice: String,
        val isEnabled: Boolean,
        val isSelected: Boolean = false,
        val amount: Amount
) : PaymentComponentViewState, Parcelable {

    override fun type(): PaymentComponentViewState.Type = PaymentComponentViewState.Type.PAYMENT_METHODS

    companion object {

        val EMPTY: PaymentOptionsViewState = PaymentOptionsViewState(
                "",
                PaymentOptionType.TYPE_NOT_KNOWN,
                "",
                "",
                false,
                false,
                Amount.EMPTY
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionsViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionsViewState> {
        override fun createFromParcel(source: Parcel): PaymentOptionsViewState {
            return PaymentOptionsViewState(
                    source.readString()!!,
                    PaymentOptionType.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    Amount.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PaymentOptionsViewState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(cmrPrice)
        parcel.writeString(normalPrice)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        // Amount's fields follow isSelected in the parcel, matching Amount.CREATOR being read last
        // in createFromParcel.
        amount.writeToParcel(parcel, flags)
    }
}
