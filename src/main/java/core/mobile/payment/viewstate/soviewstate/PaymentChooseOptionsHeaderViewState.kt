/*
 * Holds the add-card label for the choose-options header row and sends it through a Parcel as one
 * string. writeToParcel and the Creator must keep the same layout.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentChooseOptionsHeaderViewState(
    val addCard: String
) : PaymentComponentViewState, Parcelable {

    override fun type() = PaymentComponentViewState.Type.PAYMENT_CHOOSE_OPTION_HEADER

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addCard)
    }

    companion object {
        val EMPTY = PaymentChooseOptionsHeaderViewState("")

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChooseOptionsHeaderViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentChooseOptionsHeaderViewState> {
        /**
         * Reads back the single string that writeToParcel wrote. A null read becomes an empty
         * label instead of failing.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentChooseOptionsHeaderViewState(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<PaymentChooseOptionsHeaderViewState?> {
            return arrayOfNulls(size)
        }
    }
}
