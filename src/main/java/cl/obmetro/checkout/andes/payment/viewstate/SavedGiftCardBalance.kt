/*
 * Pairs a gift card balance's display text with an Amount and parcels them in a fixed order: the
 * string first, then the Amount's own parcel data.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class SavedGiftCardBalance(
    val formattedBalance: String,
    val amount: Amount = Amount.EMPTY,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(formattedBalance)
            amount.writeToParcel(parcel, flags)
        }
    }

    companion object {

        /**
         * The blank text leaves amount at its default, Amount.EMPTY.
         */
        val EMPTY = SavedGiftCardBalance("")

        @JvmField
        val CREATOR: Parcelable.Creator<SavedGiftCardBalance> = object : Parcelable.Creator<SavedGiftCardBalance> {
            override fun createFromParcel(parcel: Parcel): SavedGiftCardBalance {
                return with(parcel) {
                    SavedGiftCardBalance(
                        readString()!!,
                        Amount.CREATOR.createFromParcel(parcel),
                    )
                }
            }

            override fun newArray(size: Int): Array<SavedGiftCardBalance?> = arrayOfNulls(size)
        }
    }
}
