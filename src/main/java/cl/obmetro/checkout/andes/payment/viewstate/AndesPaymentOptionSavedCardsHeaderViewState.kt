/*
 * Parcelable view state for the saved-cards header row, holding the cards and a payment intent id.
 * The handwritten CREATOR and writeToParcel must use the same field order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type
import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentOptionSavedCardsHeaderViewState(
    val savedCards: List<SavedCard>,
    val paymentIntentId: String
) : AndesPaymentComponentViewState, Parcelable {

    companion object {
        /**
         * Holds one SavedCard.EMPTY entry rather than an empty list, so its size is 1.
         */
        val EMPTY =
            AndesPaymentOptionSavedCardsHeaderViewState(listOf(SavedCard.EMPTY), "")

        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionSavedCardsHeaderViewState> =
            object : Parcelable.Creator<AndesPaymentOptionSavedCardsHeaderViewState> {
                // Reads back what writeToParcel wrote: a count, that many cards, then the id. For
                // example, a count of 2 reads two cards before the string.
                override fun createFromParcel(parcel: Parcel): AndesPaymentOptionSavedCardsHeaderViewState {
                    val list = ArrayList<SavedCard>().apply {
                        repeat(parcel.readInt()) {
                            add(SavedCard.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // Throws if the parcel holds a null string at this position.
                    return AndesPaymentOptionSavedCardsHeaderViewState(list, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AndesPaymentOptionSavedCardsHeaderViewState?> =
                    arrayOfNulls(size)
            }
    }

    override fun type() = Type.PAYMENT_SAVED_CARDS_HEADER

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedCards.size)
        savedCards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(paymentIntentId)
    }
}
