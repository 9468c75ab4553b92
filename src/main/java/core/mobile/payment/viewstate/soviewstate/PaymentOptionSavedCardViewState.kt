/*
 * Carries the saved cards shown as one component and parcels them as an Int count followed by each
 * card in list order. The Creator reads the count first and then rebuilds that many cards, so both
 * sides must keep this layout.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.viewstate.SavedCard

data class PaymentOptionSavedCardViewState(val savedCards: List<SavedCard>) :
    PaymentComponentViewState, Parcelable {

    override fun type() = PaymentComponentViewState.Type.PAYMENT_SAVED_CARDS

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            savedCards.run {
                out.writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        /**
         * EMPTY holds a one-element list containing SavedCard.EMPTY, not an empty list.
         */
        val EMPTY = PaymentOptionSavedCardViewState(listOf(SavedCard.EMPTY))

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionSavedCardViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionSavedCardViewState> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionSavedCardViewState {
            // With two cards the parcel holds 2, then card one, then card two. A count of 0 gives
            // an empty list.
            val count = parcel.readInt()
            return PaymentOptionSavedCardViewState(
                ArrayList<SavedCard>(count).apply {
                    repeat(count) {
                        add(SavedCard.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<PaymentOptionSavedCardViewState?> {
            return arrayOfNulls(size)
        }
    }
}
