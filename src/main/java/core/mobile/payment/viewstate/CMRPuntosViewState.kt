package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/**
 * The CMR Puntos (points) option: the card and option to pay with points; the user's balance
 * ([pointsInDecimal], worth [balanceInPesos]), whether the bank validated the user (else the
 * [validationUrl] to do it) and the amounts of points the user may redeem ([rangePoints]).
 */
data class CMRPuntosViewState(
    val cardId: String = "",
    val paymentOptionId: String = "",
    val isUserValidated: Boolean = false,
    val validationUrl: String = "",
    val points: Long = 0,
    val pointsInDecimal: String = "",
    val balanceInPesos: String = "",
    val rangePoints: List<CmrRangePoint> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(paymentOptionId)
        parcel.writeInt(if (isUserValidated) 1 else 0)
        parcel.writeString(validationUrl)
        parcel.writeLong(points)
        parcel.writeString(pointsInDecimal)
        parcel.writeString(balanceInPesos)
        parcel.writeTypedList(rangePoints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMRPuntosViewState> = object : Parcelable.Creator<CMRPuntosViewState> {
            override fun createFromParcel(parcel: Parcel) = CMRPuntosViewState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() == 1,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createTypedArrayList(CmrRangePoint.CREATOR)!!
            )

            override fun newArray(size: Int): Array<CMRPuntosViewState?> = arrayOfNulls(size)
        }

        val EMPTY = CMRPuntosViewState()
    }
}
