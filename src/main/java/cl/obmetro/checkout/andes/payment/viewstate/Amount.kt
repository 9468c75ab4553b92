/*
 * Holds a currency string with two Double amounts and makes them Parcelable so they can pass
 * through Bundles and Intents; CREATOR hands each parcel to the secondary constructor.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class Amount(val currency: String, val centAmount: Double, val fraction: Double) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: currency, centAmount, fraction; a null
     * currency string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(centAmount)
        parcel.writeDouble(fraction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(parcel)
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = Amount("", 0.0, 0.0)
    }
}
