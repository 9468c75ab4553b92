package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.converters.GiftCardStatus

/**
 * Represents a gift card that is saved for reuse by the user.
 * This class implements the Parcelable interface so that it can be passed between Android components.
 *
 * @param id A unique identifier for the gift card.
 * @param cardNumber The gift card number.
 * @param expiry The expiry date of the card.
 * @param balance The current remaining balance of the card.
 * @param securityCode Optional security code. May be empty.
 * @param isBalanceSufficient Indicates whether the card balance is sufficient.
 * @param status The current status of the card (e.g., INVALID).
 * @param type A label or type for the card.
 */
data class SavedGiftCard(
    val id: String,
    val cardNumber: String,
    val expiry: String,
    val balance: Amount,
    var securityCode: String = "",
    var isBalanceSufficient: Boolean = false,
    val status: GiftCardStatus,
    val type: String,
    val last4Digits: String = "",
    val source: String = "",
    val bin: String = "",
    val provider: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in. A field that is
     * added, removed or moved must change both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(cardNumber)
        dest.writeString(expiry)
        // Amount is written inline, with no class name, so the reader calls Amount.CREATOR
        // directly at this same position. A change to Amount's own layout shifts every field after
        // it.
        balance.writeToParcel(dest, flags)
        dest.writeString(securityCode)
        dest.writeInt(if (isBalanceSufficient) 1 else 0)
        // Status is stored by enum name. valueOf throws IllegalArgumentException if that
        // GiftCardStatus constant was renamed or removed.
        dest.writeString(status.name)
        dest.writeString(type)
        dest.writeString(last4Digits)
        dest.writeString(source)
        dest.writeString(bin)
        dest.writeString(provider)
    }

    companion object {
        /**
         * A saved gift card as `SavedCardConverter` names its parts: the PIN is the security code,
         * the card holder's name field carries the last four digits; the payment option's name
         * has no place on a saved gift card.
         */
        operator fun invoke(
            id: String,
            cardNumber: String,
            expiry: String,
            balance: Amount,
            pin: String,
            isBalanceInfoAvailable: Boolean,
            giftCardStatus: GiftCardStatus,
            giftCardType: String,
            source: String,
            cardHolderName: String,
            bin: String,
            paymentOptionNameForPaymentIntentMethodCreation: String
        ): SavedGiftCard = SavedGiftCard(
            id = id,
            cardNumber = cardNumber,
            expiry = expiry,
            balance = balance,
            securityCode = pin,
            isBalanceSufficient = isBalanceInfoAvailable,
            status = giftCardStatus,
            type = giftCardType,
            last4Digits = cardHolderName,
            source = source,
            bin = bin
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedGiftCard> {
            // Each readString is followed by !!, so a null where a string is expected throws
            // NullPointerException instead of yielding a card.
            override fun createFromParcel(parcel: Parcel): SavedGiftCard {
                return SavedGiftCard(
                    id = parcel.readString()!!,
                    cardNumber = parcel.readString()!!,
                    expiry = parcel.readString()!!,
                    balance = Amount.CREATOR.createFromParcel(parcel),
                    securityCode = parcel.readString()!!,
                    isBalanceSufficient = parcel.readInt() != 0,
                    status = GiftCardStatus.valueOf(parcel.readString()!!),
                    type = parcel.readString()!!,
                    last4Digits = parcel.readString()!!,
                    source = parcel.readString()!!,
                    bin = parcel.readString()!!,
                    provider = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SavedGiftCard?> = arrayOfNulls(size)
        }

        /**
         * Placeholder with all strings empty, balance Amount.EMPTY, isBalanceSufficient false and
         * status INVALID.
         */
        val EMPTY = SavedGiftCard(
            id = "",
            cardNumber = "",
            expiry = "",
            balance = Amount.EMPTY,
            securityCode = "",
            isBalanceSufficient = false,
            status = GiftCardStatus.INVALID,
            type = "",
            last4Digits = "",
            source = "",
            bin = "",
            provider = "",
        )
    }
}
