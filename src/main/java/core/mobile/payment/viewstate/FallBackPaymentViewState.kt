/*
 * Describes a payment option, its method and option ids, and the saved cards that go with it. It
 * parcels these by writing the option type's name, the two ids and then the nested
 * SavedCardHolder. EMPTY is the default value.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.model.SavedCardHolder

data class FallBackPaymentViewState(
    override val paymentOptionType: PaymentOptionType,
    override val methodId: String,
    override val optionId: String,
    override val savedCardsHolder: SavedCardHolder
) : Parcelable, PreferredFallbackCard {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is stored by its constant name, not its ordinal, so reading it back only works
     * while that name still exists. The holder's data follows the three strings in the same
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentOptionType.name)
        parcel.writeString(methodId)
        parcel.writeString(optionId)
        savedCardsHolder.writeToParcel(parcel, flags)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<FallBackPaymentViewState> {
            // Fields are read in the order they were written. valueOf throws if the stored name
            // matches no constant, and !! throws if a string is missing.
            override fun createFromParcel(parcel: Parcel): FallBackPaymentViewState {
                return FallBackPaymentViewState(
                    paymentOptionType = PaymentOptionType.valueOf(parcel.readString()!!),
                    methodId = parcel.readString()!!,
                    optionId = parcel.readString()!!,
                    savedCardsHolder = SavedCardHolder.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FallBackPaymentViewState?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Default instance with the TYPE_NOT_KNOWN option type and no saved cards or gift cards.
         */
        val EMPTY = FallBackPaymentViewState(
            PaymentOptionType.TYPE_NOT_KNOWN,
            "",
            "",
            SavedCardHolder(emptyList(), emptyList())
        )
    }
}
