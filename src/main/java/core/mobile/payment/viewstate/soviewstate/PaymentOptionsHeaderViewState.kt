/*
 * Holds the header text for the payment-methods section as a Parcelable view state. writeToParcel
 * writes the single header string, and Creator reads it back from the same position, so the two
 * must stay in step.
 */
package core.mobile.payment.viewstate.soviewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionsHeaderViewState(
        val header: String
) : PaymentComponentViewState, Parcelable {

    override fun type(): PaymentComponentViewState.Type = PaymentComponentViewState.Type.PAYMENT_METHODS_HEADER

    companion object {

        val EMPTY: PaymentOptionsHeaderViewState = PaymentOptionsHeaderViewState("")

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionsHeaderViewState> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionsHeaderViewState> {
        override fun createFromParcel(source: Parcel): PaymentOptionsHeaderViewState {
            // The !! throws if the parcel holds a null string at this position.
            return PaymentOptionsHeaderViewState(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentOptionsHeaderViewState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }
}
