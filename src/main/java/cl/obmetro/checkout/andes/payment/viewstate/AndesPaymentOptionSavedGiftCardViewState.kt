/*
 * Parcelable view state for the saved gift card row, wrapping a list of SavedGiftCard.
 * writeToParcel flattens it as a count followed by each card, and CREATOR rebuilds it in the same
 * order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type
import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentOptionSavedGiftCardViewState(val savedGiftCards: List<SavedGiftCard>) :
    AndesPaymentComponentViewState, Parcelable {

    companion object {
        /**
         * Contains a single SavedGiftCard.EMPTY, not zero cards.
         */
        val EMPTY = AndesPaymentOptionSavedGiftCardViewState(listOf(SavedGiftCard.EMPTY))

        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionSavedGiftCardViewState> =
            object : Parcelable.Creator<AndesPaymentOptionSavedGiftCardViewState> {
                override fun createFromParcel(parcel: Parcel): AndesPaymentOptionSavedGiftCardViewState {
                    val list = ArrayList<SavedGiftCard>().apply {
                        // The leading int sets how many cards follow; a count of 0 yields an empty
                        // list.
                        repeat(parcel.readInt()) {
                            add(SavedGiftCard.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return AndesPaymentOptionSavedGiftCardViewState(list)
                }

                override fun newArray(size: Int): Array<AndesPaymentOptionSavedGiftCardViewState?> =
                    arrayOfNulls(size)
            }
    }

    override fun type() = Type.PAYMENT_SAVED_GIFT_CARD

    override fun describeContents(): Int = 0

    /**
     * Any field added here must be read at the same point in createFromParcel, or later reads
     * shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedGiftCards.size)
        savedGiftCards.forEach { it.writeToParcel(parcel, flags) }
    }
}
