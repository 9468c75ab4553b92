/*
 * Wraps a PaymentOptionsViewState as the add-gift-card component and parcels it by passing the
 * whole Parcel to that nested state. Its parcel layout is therefore exactly the nested state's
 * layout, with nothing written before or after it.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionAddGiftCardViewState(val giftCardPaymentOption: PaymentOptionsViewState) :
    PaymentComponentViewState, Parcelable {
    override fun type() = PaymentComponentViewState.Type.PAYMENT_ADD_GIFT_CARD

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            giftCardPaymentOption.writeToParcel(this, flags)
        }
    }

    companion object {
        val EMPTY = PaymentOptionAddGiftCardViewState(PaymentOptionsViewState.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionAddGiftCardViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionAddGiftCardViewState> {
        /**
         * Decodes through the nested CREATOR, which must read exactly what the nested
         * writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentOptionAddGiftCardViewState(
            PaymentOptionsViewState.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PaymentOptionAddGiftCardViewState?> {
            return arrayOfNulls(size)
        }
    }
}
