/*
 * A month entry in the delivery schedule list, stored as a raw month string and a display string,
 * and passed through Android Parcels.
 */
package core.mobile.shipping.viewstate

import android.os.Parcel
import android.os.Parcelable

data class DeliveryScheduleMonth(
    val month: String,
    val displayMonth: String
) : Parcelable, DeliveryScheduleComponentViewState {

    override fun type(): DeliveryScheduleComponentViewState.Type =
        DeliveryScheduleComponentViewState.Type.DELIVERY_SCHEDULE_MONTH
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match createFromParcel: month first, then displayMonth.
        parcel.writeString(month)
        parcel.writeString(displayMonth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryScheduleMonth> =
            object : Parcelable.Creator<DeliveryScheduleMonth> {
                override fun createFromParcel(parcel: Parcel): DeliveryScheduleMonth =
                    DeliveryScheduleMonth(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<DeliveryScheduleMonth?> =
                    arrayOfNulls(size)
            }

        /**
         * Shared instance with both strings empty; data class equality makes any empty month equal
         * to it.
         */
        val EMPTY = DeliveryScheduleMonth(
            "",
            ""
        )
    }
}
