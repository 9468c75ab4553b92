/*
 * One line of an order's totals, a type code and its display amount, parceled by hand.
 * writeToParcel and CREATOR move the two strings in the same order, type first.
 */
package core.mobile.totalprices

import android.os.Parcel
import android.os.Parcelable

/** One line of an order's totals: its [type] (e.g. CMR_POINT_REDEEM) and its amount as shown. */
data class TotalPricesItem(val type: String = "", val formattedPrice: String = "") : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(formattedPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPricesItem> = object : Parcelable.Creator<TotalPricesItem> {
            // The arguments are positional: swapping the writes would swap type and formattedPrice
            // when the item is read back.
            override fun createFromParcel(parcel: Parcel) = TotalPricesItem(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<TotalPricesItem?> = arrayOfNulls(size)
        }
    }
}
