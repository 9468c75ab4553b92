/*
 * Carries a card-versus-option mismatch alert between screens through a hand-written Parcelable.
 * writeToParcel and CREATOR must move the three strings in the same order. EMPTY, with every field
 * empty, stands for no alert.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** An alert that a card does not match the payment option it was chosen for. */
data class CardTypeMismatchAlert(
    val code: String = "",
    val message: String = "",
    val paymentOptionName: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel's layout: swapping two writes would silently swap the fields when
     * the alert is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(paymentOptionName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTypeMismatchAlert> = object : Parcelable.Creator<CardTypeMismatchAlert> {
            override fun createFromParcel(parcel: Parcel) = CardTypeMismatchAlert(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CardTypeMismatchAlert?> = arrayOfNulls(size)
        }

        val EMPTY = CardTypeMismatchAlert()
    }
}
