/*
 * A load-more row in the delivery schedule list that can be passed through an Android Parcel.
 */
package core.mobile.shipping.viewstate

import android.os.Parcel
import android.os.Parcelable

data class DeliveryScheduleLoadMore(
    var shouldShowProgress: Boolean,
    val loadMore: String = ""
) : Parcelable, DeliveryScheduleComponentViewState {

    override fun type(): DeliveryScheduleComponentViewState.Type =
        DeliveryScheduleComponentViewState.Type.DELIVERY_SCHEDULE_LOAD_MORE
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the flag as 1 or 0 and then the string, in the same order that createFromParcel
        // reads them back.
        parcel.writeInt(if (shouldShowProgress) 1 else 0)
        parcel.writeString(loadMore)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryScheduleLoadMore> =
            object : Parcelable.Creator<DeliveryScheduleLoadMore> {
                override fun createFromParcel(parcel: Parcel): DeliveryScheduleLoadMore =
                    DeliveryScheduleLoadMore(parcel.readInt() != 0, parcel.readString()!!)

                override fun newArray(size: Int): Array<DeliveryScheduleLoadMore?> =
                    arrayOfNulls(size)
            }
    }
}
