/*
 * Holds the preferred payment's type, method id, option id and saved cards, fulfilling
 * PreferredFallbackCard. It is Parcelable: it writes the type name and two strings, then hands the
 * card holder to SavedCardHolder's own writeToParcel and CREATOR.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.model.SavedCardHolder

data class PreferredPaymentViewState(
        override val paymentOptionType: PaymentOptionType,
        override val methodId: String,
        override val optionId: String,
        override val savedCardsHolder: SavedCardHolder) : Parcelable, PreferredFallbackCard {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreferredPaymentViewState> = object : Parcelable.Creator<PreferredPaymentViewState> {
            override fun createFromParcel(source: Parcel): PreferredPaymentViewState {
                // Reads in the order writeToParcel writes: type name, methodId, optionId, then the
                // SavedCardHolder data.
                return PreferredPaymentViewState(PaymentOptionType.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readString()!!,
                        SavedCardHolder.CREATOR.createFromParcel(source)
                )

            }

            override fun newArray(size: Int): Array<PreferredPaymentViewState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * EMPTY uses TYPE_NOT_KNOWN and a SavedCardHolder built from two empty lists.
         */
        val EMPTY = PreferredPaymentViewState(
                PaymentOptionType.TYPE_NOT_KNOWN,
                "",
                "",
                SavedCardHolder(listOf(), listOf()))

    }

    override fun describeContents(): Int  = 0
    /**
     * Any change to this write order needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentOptionType.name)
        writeString(methodId)
        writeString(optionId)
        savedCardsHolder.writeToParcel(parcel,flags)
    }

}
