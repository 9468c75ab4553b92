/*
 * Holds one saved gift card's details as checkout view state and flattens them into an Android
 * Parcel field by field, with the balance nested in its own parcel form. CREATOR reads the fields
 * back in exactly the order writeToParcel wrote them. securityCode and isBalanceSufficient are
 * mutable, while the other fields are fixed at construction.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class SavedGiftCard(
    val id: String,
    val cardNumber: String,
    val expiry: String,
    val balance: SavedGiftCardBalance,
    var securityCode: String = "",
    var isBalanceSufficient: Boolean = false,
    val status: GiftCardStatus,
    val type: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(cardNumber)
            writeString(expiry)
            // The balance is written inline here, so the reader must call
            // SavedGiftCardBalance.CREATOR at this same position.
            balance.writeToParcel(parcel, flags)
            writeString(securityCode)
            // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
            // true.
            writeInt(if (isBalanceSufficient) 1 else 0)
            // The status is stored by its enum constant name, and the reader's valueOf throws
            // IllegalArgumentException if the name matches no constant.
            writeString(status.name)
            writeString(type)
        }
    }

    companion object {

        /**
         * Placeholder with blank strings, an empty balance and INVALID status.
         */
        val EMPTY = SavedGiftCard("", "", "", SavedGiftCardBalance.EMPTY, "", false, GiftCardStatus.INVALID, "")

        @JvmField
        val CREATOR: Parcelable.Creator<SavedGiftCard> = object : Parcelable.Creator<SavedGiftCard> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                SavedGiftCard(
                    id = readString()!!,
                    cardNumber = readString()!!,
                    expiry = readString()!!,
                    balance = SavedGiftCardBalance.CREATOR.createFromParcel(parcel),
                    securityCode = readString()!!,
                    isBalanceSufficient = readInt() != 0,
                    status = GiftCardStatus.valueOf(readString()!!),
                    type = readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SavedGiftCard?> = arrayOfNulls(size)
        }
    }
}
