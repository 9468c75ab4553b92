/*
 * A redeemable CMR Puntos amount, made Parcelable by hand. The writer and CREATOR keep the same
 * order: a long, then two strings.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** A number of CMR Puntos the user may redeem ([points]), as shown ([pointsInDecimal]) and in pesos ([balanceInPesos]). */
data class CmrRangePoint(
    val points: Long = 0,
    val pointsInDecimal: String = "",
    val balanceInPesos: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // points is written with writeLong and must be read with readLong; reading it as an int
        // would take only half of it and shift the strings that follow.
        parcel.writeLong(points)
        parcel.writeString(pointsInDecimal)
        parcel.writeString(balanceInPesos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmrRangePoint> = object : Parcelable.Creator<CmrRangePoint> {
            override fun createFromParcel(parcel: Parcel) = CmrRangePoint(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<CmrRangePoint?> = arrayOfNulls(size)
        }
    }
}
