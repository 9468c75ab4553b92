/*
 * Bundles the saved cards and saved gift cards into one Parcelable. Writing puts a count before
 * each list and lets every item write itself. Reading uses each count to call that type's CREATOR
 * the same number of times, in the same order. Items carry no length or type tags, so reading
 * works only if each item's read consumes exactly what its write produced.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class SavedCardHolder(
    val savedCards: List<SavedCard>,
    val savedGiftCards: List<SavedGiftCard>
) : Parcelable {

    // Each list is written as its size followed by the items, without null markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedCards.size)
        for (card in savedCards) {
            card.writeToParcel(parcel, flags)
        }
        parcel.writeInt(savedGiftCards.size)
        for (card in savedGiftCards) {
            card.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SavedCardHolder> {
        override fun createFromParcel(parcel: Parcel): SavedCardHolder {
            // With counts of 2 and 1, this reads two SavedCard records, takes the next int as the
            // gift card count, and then reads one SavedGiftCard.
            val cardCount = parcel.readInt()
            val savedCards = ArrayList<SavedCard>(cardCount)
            for (index in 0 until cardCount) {
                savedCards.add(SavedCard.CREATOR.createFromParcel(parcel))
            }
            val giftCardCount = parcel.readInt()
            val savedGiftCards = ArrayList<SavedGiftCard>(giftCardCount)
            for (index in 0 until giftCardCount) {
                savedGiftCards.add(SavedGiftCard.CREATOR.createFromParcel(parcel))
            }
            return SavedCardHolder(savedCards, savedGiftCards)
        }

        override fun newArray(size: Int): Array<SavedCardHolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCardHolder> = Creator()
    }
}
