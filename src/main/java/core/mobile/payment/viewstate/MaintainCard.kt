/*
 * Parcels a payment option type and its method and option ids by writing the enum's name and then
 * the two strings.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.converters.PaymentOptionType

data class MaintainCard(
    val paymentOptionType: PaymentOptionType,
    val methodId: String,
    val optionId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentOptionType.name)
        parcel.writeString(methodId)
        parcel.writeString(optionId)
    }

    override fun describeContents(): Int = 0

    /**
     * Because the companion object is named CREATOR, Kotlin exposes it as the static field Android
     * needs. It reads the three values back in the order they were written.
     */
    companion object CREATOR : Parcelable.Creator<MaintainCard> {
        override fun createFromParcel(parcel: Parcel): MaintainCard {
            return MaintainCard(
                PaymentOptionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MaintainCard?> {
            return arrayOfNulls(size)
        }
    }


}
