/*
 * Represents a recommendation widget that an Android Parcel can flatten and rebuild. The secondary
 * constructor reads the fields in exactly the order that writeToParcel writes them. The CREATOR
 * companion passes that constructor to the framework. Each product is written as a count followed
 * by that product's own parcel form.
 */
package com.welderel.base.datamodels.recommendation

import android.os.Parcel
import android.os.Parcelable

data class RecoWidgets(
    val name: String,
    val type: String,
    val position: Int,
    val data: List<RecommendedProductView>,
    val attributes: List<String>? = null,
    val sponsoredWidget: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<RecommendedProductView>().apply {
            // The count written by writeToParcel says how many products follow. A count of zero
            // gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(RecommendedProductView.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(position)
        parcel.writeInt(data.size)
        for (view in data) {
            view.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(attributes)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (sponsoredWidget) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecoWidgets> {
        override fun createFromParcel(parcel: Parcel): RecoWidgets {
            return RecoWidgets(parcel)
        }

        override fun newArray(size: Int): Array<RecoWidgets?> {
            return arrayOfNulls(size)
        }
    }
}
