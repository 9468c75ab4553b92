/*
 * Carries the saved cards, a paymentIntentId and an isShowMore flag as the PAYMENT_SAVED_CARDS
 * component, and moves them through a Parcel. Writing puts the card count, each SavedCard, the
 * intent id string, then the flag as 1 or 0, and createFromParcel reads them back in that same
 * order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type
import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentOptionSavedCardViewState(
    val savedCards: List<SavedCard>,
    val paymentIntentId: String,
    val isShowMore: Boolean
) : AndesPaymentComponentViewState, Parcelable {

    override fun type(): Type = Type.PAYMENT_SAVED_CARDS

    companion object {
        /**
         * EMPTY holds one SavedCard.EMPTY entry, so its list has size 1, not 0.
         */
        val EMPTY = AndesPaymentOptionSavedCardViewState(listOf(SavedCard.EMPTY), "", false)
        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionSavedCardViewState> =

            object : Parcelable.Creator<AndesPaymentOptionSavedCardViewState> {
                override fun createFromParcel(parcel: Parcel): AndesPaymentOptionSavedCardViewState = with(parcel) {
                    AndesPaymentOptionSavedCardViewState(
                        savedCards = mutableListOf<SavedCard>().also {
                            // readInt() is evaluated once for the range, so a written count of 3
                            // reads three SavedCard records before paymentIntentId.
                            for (index in 0 until parcel.readInt()) {
                                it.add(SavedCard.CREATOR.createFromParcel(parcel))
                            }
                        },
                        paymentIntentId = parcel.readString()!!,
                        isShowMore = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AndesPaymentOptionSavedCardViewState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count must come before the cards so the reader's loop knows when to stop.
        writeInt(savedCards.count())
        savedCards.forEach { it.writeToParcel(parcel, flags) }
        writeString(paymentIntentId)
        writeInt(if (isShowMore) 1 else 0)
        Unit
    }
}
