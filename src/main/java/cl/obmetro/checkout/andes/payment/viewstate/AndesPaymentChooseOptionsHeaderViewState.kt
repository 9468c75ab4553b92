/*
 * Parcelable header state for the payment options list carrying only the add-card label, tagged
 * with its component type.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentChooseOptionsHeaderViewState(val addCard: String) : AndesPaymentComponentViewState, Parcelable {

    companion object {

        val EMPTY = AndesPaymentChooseOptionsHeaderViewState("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndesPaymentChooseOptionsHeaderViewState> {
            // Reads back the one string written by writeToParcel; addCard is non-null, so the
            // assertion holds.
            override fun createFromParcel(parcel: Parcel) = AndesPaymentChooseOptionsHeaderViewState(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AndesPaymentChooseOptionsHeaderViewState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addCard)
    }

    /**
     * Lets code holding the general component state tell this header apart from other components.
     */
    override fun type(): AndesPaymentComponentViewState.Type = AndesPaymentComponentViewState.Type.PAYMENT_CHOOSE_OPTION_HEADER
}
