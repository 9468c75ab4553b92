/*
 * Parcelable pairing of a collection time as an epoch value with its display string, written and
 * read back in the same long-then-string order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class AndesPayAtAgencyCollectionTimeViewState(val epochTime: Long, val formattedTime: String) : Parcelable {

    companion object {

        /**
         * Placeholder with a zero epoch and empty text.
         */
        val EMPTY = AndesPayAtAgencyCollectionTimeViewState(0, "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndesPayAtAgencyCollectionTimeViewState> {
            // Reads the fields in the order writeToParcel wrote them; the non-null assertion holds
            // because formattedTime is non-null.
            override fun createFromParcel(parcel: Parcel) = AndesPayAtAgencyCollectionTimeViewState(
                parcel.readLong(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AndesPayAtAgencyCollectionTimeViewState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(epochTime)
            writeString(formattedTime)
        }
    }
}
