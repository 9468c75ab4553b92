package core.mobile.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One total of the cart (TOTAL, SUB_TOTAL, DELIVERY_TOTAL, a discount ...) as the screen shows it.
 * Its CREATOR is written out (not by @Parcelize) because Kotlin callers read the elements of a
 * parcelled list with CartPrice.CREATOR.
 */
data class CartPrice(val type: String = "", val formattedPrice: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(formattedPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartPrice> {
            override fun createFromParcel(parcel: Parcel) =
                CartPrice(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<CartPrice?> = arrayOfNulls(size)
        }
    }
}
