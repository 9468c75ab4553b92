/*
 * Holds a price or balance as a currency, two numeric parts, a discount text and a display text,
 * so that Android can pass it between components as a Parcelable. writeToParcel writes the five
 * fields in constructor order, and CREATOR must read them back in that same order.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** A price of a payment option or a gift card balance: its parts and its text for the screen. */
data class Amount(
    val currency: String,
    val amount: Double,
    val fraction: Double,
    val discountPercentage: String,
    val formatted: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(amount)
        parcel.writeDouble(fraction)
        parcel.writeString(discountPercentage)
        parcel.writeString(formatted)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            // Reads the fields back in write order: currency, amount, fraction, discount,
            // formatted. Both doubles share a type, so swapping amount and fraction would not be
            // caught.
            override fun createFromParcel(parcel: Parcel) = Amount(
                parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }

        val EMPTY = Amount("", 0.0, 0.0, "", "")
    }
}
