/*
 * Holds the recipient details of a delivery as an Android Parcelable so they can travel through
 * bundles and intents. writeToParcel writes the receiver type and then eight strings in a fixed
 * order, and the nested Creator reads them back in exactly that order, so both lists must change
 * together. EMPTY supplies a default with the self-receiver type and blank strings.
 */
package core.mobile.shipping.viewstate.savedelivery

import android.os.Parcel
import android.os.Parcelable

data class RecipientDataViewState(
    val recipientType: ShippedProductReceiver,
    val recipientName: String,
    val recipientPhoneNo: String,
    val myPhoneNumber: String = "",
    val myName: String = "",
    val leaveItAtDoorText: String = "",
    val myDocumentRUT: String = "",
    val recipientDocumentRUT: String = "",
    val countryCode: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The enum is stored by its constant name, not by receiverTypeName; createFromParcel
            // restores it with valueOf, which throws IllegalArgumentException if the name matches
            // no constant.
            writeString(recipientType.name)
            writeString(recipientName)
            writeString(recipientPhoneNo)
            writeString(myPhoneNumber)
            writeString(myName)
            writeString(leaveItAtDoorText)
            writeString(myDocumentRUT)
            writeString(recipientDocumentRUT)
            writeString(countryCode)
        }
    }

    class Creator : Parcelable.Creator<RecipientDataViewState> {

        override fun createFromParcel(parcel: Parcel): RecipientDataViewState {
            return with(parcel) {
                // Each readString()!! would throw on a null, but writeToParcel only ever writes
                // non-null properties.
                RecipientDataViewState(
                    recipientType = ShippedProductReceiver.valueOf(readString()!!),
                    recipientName = readString()!!,
                    recipientPhoneNo = readString()!!,
                    myPhoneNumber = readString()!!,
                    myName = readString()!!,
                    leaveItAtDoorText = readString()!!,
                    myDocumentRUT = readString()!!,
                    recipientDocumentRUT = readString()!!,
                    countryCode = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<RecipientDataViewState?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientDataViewState> = Creator()

        val EMPTY = RecipientDataViewState(
            ShippedProductReceiver.RECEIVE_MY_SELF,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }
}
