/*
 * Bundles a payment intent id with the ordered list of component view states for the
 * payment-options screen, and parcels them. The list is written as a count followed by each
 * element through writeValue. Creator reads the count, then reads that many values back with this
 * class's class loader and casts each to PaymentComponentViewState, so element order survives the
 * round trip.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.viewstate.PaymentsViewState

data class SOPaymentOptionViewState(
        val paymentIntentId: String,
        val viewState: List<PaymentComponentViewState>
) : PaymentsViewState, Parcelable {

    companion object {

        /**
         * EMPTY holds one EMPTY placeholder for each of seven component types rather than an empty
         * list.
         */
        val EMPTY: SOPaymentOptionViewState = SOPaymentOptionViewState(
                "",
                listOf(
                        PaymentOptionAddGiftCardViewState.EMPTY,
                        PaymentOptionSavedGiftCardViewState.EMPTY,
                        PaymentChooseOptionsHeaderViewState.EMPTY,
                        PaymentOptionSavedCardsHeaderViewState.EMPTY,
                        PaymentOptionSavedCardViewState.EMPTY,
                        PaymentOptionsHeaderViewState.EMPTY,
                        PaymentOptionsViewState.EMPTY
                )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SOPaymentOptionViewState> = Creator()
    }

    class Creator : Parcelable.Creator<SOPaymentOptionViewState> {
        override fun createFromParcel(source: Parcel): SOPaymentOptionViewState =
                SOPaymentOptionViewState(
                        source.readString()!!,
                        ArrayList<PaymentComponentViewState>().apply {
                            // The range end is evaluated once, so this readInt consumes only the
                            // count before the loop reads the elements.
                            for (i in 0 until source.readInt())
                                add(source.readValue(SOPaymentOptionViewState::class.java.classLoader) as PaymentComponentViewState)
                        }
                )

        override fun newArray(size: Int): Array<SOPaymentOptionViewState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIntentId)
        parcel.writeInt(viewState.size)
        viewState.forEach {
            parcel.writeValue(it)
        }
    }
}
