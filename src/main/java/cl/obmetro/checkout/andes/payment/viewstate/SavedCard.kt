/*
 * Holds one saved payment card's display and payment-option data and turns it into an Android
 * Parcel and back again. writeToParcel writes thirteen values in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. If you add a field or move one, you
 * must change both methods together. Enums are written as their names and booleans as 1 or 0.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType

data class SavedCard(
    val id: String,
    val lastFourDigits: String,
    val cardType: String,
    val provider: CardProviderType,
    val isSelected: Boolean = false,
    val cmrPrice: String = "",
    val normalPrice: String = "",
    val isCMR: Boolean = false,
    val source: String = "",
    val paymentOptionIdForPaymentIntentMethodCreation: String = "",
    val paymentOptionNameForPaymentIntentMethodCreation: String = "",
    val type: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN,
    val bin: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lastFourDigits)
        parcel.writeString(cardType)
        // The provider travels by constant name, so CardProviderType.valueOf on the read side
        // throws IllegalArgumentException if that name is no longer a constant.
        parcel.writeString(provider.name)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(cmrPrice)
        parcel.writeString(normalPrice)
        parcel.writeInt(if (isCMR) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(paymentOptionIdForPaymentIntentMethodCreation)
        parcel.writeString(paymentOptionNameForPaymentIntentMethodCreation)
        parcel.writeString(type.name)
        parcel.writeString(bin)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SavedCard> {
        override fun createFromParcel(parcel: Parcel): SavedCard {
            // Arguments are positional and follow the write order. Each readString()!! throws a
            // NullPointerException if a null string comes back.
            return SavedCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CardProviderType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentOptionType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SavedCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCard> = Creator()

        /**
         * Fields not named here take their constructor defaults, so type is also TYPE_NOT_KNOWN
         * and the remaining strings are empty.
         */
        val EMPTY = SavedCard(
            id = "",
            lastFourDigits = "",
            cardType = "",
            provider = CardProviderType.TYPE_NOT_KNOWN,
            isSelected = false,
            cmrPrice = "",
            normalPrice = "",
            isCMR = false
        )
    }
}
