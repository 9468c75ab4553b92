/*
 * The server's verdict on the user's data, parceled by hand: the list of missing fields, then two
 * flags stored as 1 or 0 ints. CREATOR reads them in the same order. EMPTY means nothing is
 * missing and nothing needs verifying.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The user's data fields that the server found missing or malformed, and what the user must still verify. */
data class UserFields(
    val userMissingFields: List<String> = emptyList(),
    val migrationRequired: Boolean = false,
    val isDNIVerifyRequired: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(userMissingFields)
        parcel.writeInt(if (migrationRequired) 1 else 0)
        parcel.writeInt(if (isDNIVerifyRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFields> = object : Parcelable.Creator<UserFields> {
            override fun createFromParcel(parcel: Parcel) = UserFields(
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<UserFields?> = arrayOfNulls(size)
        }

        val EMPTY = UserFields()
    }
}
