/*
 * Carries the saved gift cards as one component and parcels them as an Int count followed by each
 * gift card's own write, in list order. The Creator mirrors this: it reads the count, presizes an
 * ArrayList and decodes that many cards through SavedGiftCard.CREATOR.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.viewstate.SavedGiftCard

data class PaymentOptionSavedGiftCardViewState(val savedGiftCards: List<SavedGiftCard>) :
    PaymentComponentViewState, Parcelable {

    override fun type() = PaymentComponentViewState.Type.PAYMENT_SAVED_GIFT_CARD

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            savedGiftCards.run {
                out.writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        /**
         * EMPTY is a list holding one SavedGiftCard.EMPTY, so it still reports one element.
         */
        val EMPTY = PaymentOptionSavedGiftCardViewState(listOf(SavedGiftCard.EMPTY))

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionSavedGiftCardViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionSavedGiftCardViewState> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionSavedGiftCardViewState {
            val count = parcel.readInt()
            return PaymentOptionSavedGiftCardViewState(
                ArrayList<SavedGiftCard>(count).apply {
                    repeat(count) {
                        // Each call advances the parcel, so cards come back in the order they were
                        // written. A count of 0 adds nothing.
                        add(SavedGiftCard.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<PaymentOptionSavedGiftCardViewState?> {
            return arrayOfNulls(size)
        }
    }
}
