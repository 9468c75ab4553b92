package cl.obmetro.homedelivery.viewstate

import android.os.Parcel
import android.os.Parcelable

/** A place of a country's division (region, comuna, district) as a picker lists it: its name, its code and its political id. */
data class LocationViewState(val name: String, val value: String, val politicalId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(politicalId)
    }

    companion object {
        val EMPTY = LocationViewState("", "", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationViewState> {
            override fun createFromParcel(parcel: Parcel) =
                LocationViewState(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<LocationViewState>(size)
        }
    }
}
