/*
 * Holds the heading text shown above the saved cards and parcels it as one string that the Creator
 * reads back.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionSavedCardsHeaderViewState(val header: String) :
    PaymentComponentViewState, Parcelable {

    override fun type() = PaymentComponentViewState.Type.PAYMENT_SAVED_CARDS_HEADER

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
    }

    companion object {
        val EMPTY = PaymentOptionSavedCardsHeaderViewState("")

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionSavedCardsHeaderViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionSavedCardsHeaderViewState> {
        /**
         * The non-null assertion throws NullPointerException if the parcel holds a null string.
         * writeString(header) always writes a non-null header, so round trips through this class
         * succeed.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentOptionSavedCardsHeaderViewState(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentOptionSavedCardsHeaderViewState?> {
            return arrayOfNulls(size)
        }
    }
}
