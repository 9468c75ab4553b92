package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The CMR Puntos (points) option: the card and option to pay with points. */
data class CMRPuntosViewState(
    val cardId: String = "",
    val paymentOptionId: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(paymentOptionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMRPuntosViewState> = object : Parcelable.Creator<CMRPuntosViewState> {
            override fun createFromParcel(parcel: Parcel) = CMRPuntosViewState(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CMRPuntosViewState?> = arrayOfNulls(size)
        }

        val EMPTY = CMRPuntosViewState()
    }
}
