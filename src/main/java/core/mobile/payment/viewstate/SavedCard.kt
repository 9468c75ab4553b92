/*
 * Holds a saved payment card's display and payment-intent data and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, with booleans as
 * 1/0 ints and the provider as its enum name, and CREATOR reads them back in that same order, so
 * the two must change together. The secondary constructor maps converter-style argument names onto
 * the primary fields and leaves selection, both prices and the CMR flag at their defaults.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.converters.CardProviderType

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
    val bin: String = "",
) : Parcelable {

    /** A card as `SavedCardConverter` names its parts. */
    constructor(
        cardId: String,
        last4: String,
        cardType: String,
        cardProviderType: CardProviderType,
        source: String,
        paymentOptionIdForPaymentIntentMethodCreation: String,
        paymentOptionNameForPaymentIntentMethodCreation: String,
        bin: String
    ) : this(
        id = cardId,
        lastFourDigits = last4,
        cardType = cardType,
        provider = cardProviderType,
        source = source,
        paymentOptionIdForPaymentIntentMethodCreation = paymentOptionIdForPaymentIntentMethodCreation,
        paymentOptionNameForPaymentIntentMethodCreation = paymentOptionNameForPaymentIntentMethodCreation,
        bin = bin
    )

    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(lastFourDigits)
        dest.writeString(cardType)
        // The provider travels as its enum name; createFromParcel rebuilds it with valueOf, which
        // throws IllegalArgumentException if the name matches no constant.
        dest.writeString(provider.name)
        // For example, true is written as 1 and false as 0; the reader treats any nonzero int as
        // true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(cmrPrice)
        dest.writeString(normalPrice)
        dest.writeInt(if (isCMR) 1 else 0)
        dest.writeString(source)
        dest.writeString(paymentOptionIdForPaymentIntentMethodCreation)
        dest.writeString(paymentOptionNameForPaymentIntentMethodCreation)
        dest.writeString(bin)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedCard> {
            override fun createFromParcel(parcel: Parcel): SavedCard {
                // Reads mirror writeToParcel one-for-one; each `!!` throws NullPointerException if
                // a null string was written.
                return SavedCard(
                    id = parcel.readString()!!,
                    lastFourDigits = parcel.readString()!!,
                    cardType = parcel.readString()!!,
                    provider = CardProviderType.valueOf(parcel.readString()!!),
                    isSelected = parcel.readInt() != 0,
                    cmrPrice = parcel.readString()!!,
                    normalPrice = parcel.readString()!!,
                    isCMR = parcel.readInt() != 0,
                    source = parcel.readString()!!,
                    paymentOptionIdForPaymentIntentMethodCreation = parcel.readString()!!,
                    paymentOptionNameForPaymentIntentMethodCreation = parcel.readString()!!,
                    bin = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavedCard?> = arrayOfNulls(size)
        }

        /**
         * Blank card whose provider is TYPE_NOT_KNOWN, with every other field empty or false.
         */
        val EMPTY = SavedCard("", "", "", CardProviderType.TYPE_NOT_KNOWN)
    }
}
