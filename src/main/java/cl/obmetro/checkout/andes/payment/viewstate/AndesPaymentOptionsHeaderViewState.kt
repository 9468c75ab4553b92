/*
 * Parcelable view state for the payment methods header row, carrying only the header string, which
 * is written and read as a single parcel string.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type
import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentOptionsHeaderViewState(val header : String) : AndesPaymentComponentViewState, Parcelable {

    companion object {
        val EMPTY = AndesPaymentOptionsHeaderViewState("")

        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionsHeaderViewState> =
            object : Parcelable.Creator<AndesPaymentOptionsHeaderViewState> {
                // The !! throws if the stored string is null; writeToParcel always writes the
                // non-null header, so a round trip succeeds.
                override fun createFromParcel(parcel: Parcel): AndesPaymentOptionsHeaderViewState {
                    return AndesPaymentOptionsHeaderViewState(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AndesPaymentOptionsHeaderViewState?> =
                        arrayOfNulls(size)
            }
    }

    override fun type() = Type.PAYMENT_METHODS_HEADER

    override fun describeContents(): Int = 0

    /**
     * With a sole field, the read and write orders cannot get out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }
}
