/*
 * Carries a saved shipping address through Android parcels. The strings are written in declaration
 * order and the two Booleans follow as ints, and the Creator reads them back in that same order,
 * so both sides must change together. EMPTY has blank strings and both flags false.
 */
package core.mobile.shipping.viewstate.savedelivery

import android.os.Parcel
import android.os.Parcelable

data class SavedShippingAddress(
    val addressId: String,
    val addressLine1: String,
    val addressLine2: String,
    val streetName: String = "",
    val streetNumber: String = "",
    val departmentNumber: String = "",
    val additionalInfo: String = "",
    val isAddressInSameComuna: Boolean,
    val isSaveOptionClicked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(addressId)
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(streetName)
            writeString(streetNumber)
            writeString(departmentNumber)
            writeString(additionalInfo)
            // Booleans are stored as 1 or 0, and createFromParcel decodes them with readInt() !=
            // 0, so any nonzero value reads back as true.
            writeInt(if (isAddressInSameComuna) 1 else 0)
            writeInt(if (isSaveOptionClicked) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SavedShippingAddress> {
        override fun createFromParcel(parcel: Parcel): SavedShippingAddress {
            return with(parcel) {
                SavedShippingAddress(
                    addressId = readString()!!,
                    addressLine1 = readString()!!,
                    addressLine2 = readString()!!,
                    streetName = readString()!!,
                    streetNumber = readString()!!,
                    departmentNumber = readString()!!,
                    additionalInfo = readString()!!,
                    isAddressInSameComuna = readInt() != 0,
                    isSaveOptionClicked = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<SavedShippingAddress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedShippingAddress> = Creator()

        /**
         * isAddressInSameComuna has no default and comes after the defaulted properties, so it
         * must be passed by name, while the other properties take their blank or false defaults.
         */
        val EMPTY = SavedShippingAddress("", "", "", isAddressInSameComuna = false)
    }
}
