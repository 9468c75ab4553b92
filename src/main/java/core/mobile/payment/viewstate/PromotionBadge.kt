/*
 * A promotion text tied to the type name of a payment option, parceled by hand as text and then
 * location. EMPTY, with both fields empty, stands for no badge.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** A promotion text shown on the payment option whose type name is [location]. */
data class PromotionBadge(val text: String, val location: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionBadge> = object : Parcelable.Creator<PromotionBadge> {
            // The two reads follow the write order, so text comes first and location second.
            override fun createFromParcel(parcel: Parcel) = PromotionBadge(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PromotionBadge?> = arrayOfNulls(size)
        }

        val EMPTY = PromotionBadge("", "")
    }
}
