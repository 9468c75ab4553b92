/*
 * Moves a list of saved cards and a list of saved gift cards through an Android Parcel.
 * writeToParcel and CREATOR must keep the same layout: a count and then the cards, then a count
 * and then the gift cards. Each card's own writeToParcel and CREATOR handle that card's fields,
 * and FallBackPaymentViewState nests this holder inside its own parcel.
 */
package core.mobile.payment.model

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.viewstate.SavedCard
import core.mobile.payment.viewstate.SavedGiftCard

data class SavedCardHolder (
    val savedCards: List<SavedCard>,
    val savedGiftCards: List<SavedGiftCard>
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a count before each list so the reader knows how many entries to read. For example,
     * two cards and one gift card are written as 2, card, card, 1, gift card.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedCards.size)
        for (savedCard in savedCards){
            savedCard.writeToParcel(parcel,flags)
        }

        parcel.writeInt(savedGiftCards.size)
        for (savedGiftCard in savedGiftCards){
            savedGiftCard.writeToParcel(parcel,flags)
        }
    }
    companion object {
        /** The holder as `SavedCardConverter` names its lists. */
        operator fun invoke(cards: List<SavedCard>, giftCards: List<SavedGiftCard>): SavedCardHolder =
            SavedCardHolder(savedCards = cards, savedGiftCards = giftCards)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedCardHolder> {

            override fun createFromParcel(parcel: Parcel): SavedCardHolder {
                return SavedCardHolder(
                    mutableListOf<SavedCard>().apply {
                        // Counts are read in the order writeToParcel wrote them, and a count of
                        // zero gives an empty list.
                        val size = parcel.readInt()
                        (0 until size).forEach { _ ->
                            this.add(SavedCard.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<SavedGiftCard>().apply {
                        val size = parcel.readInt()
                        (0 until size).forEach { _ ->
                            this.add(SavedGiftCard.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SavedCardHolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
