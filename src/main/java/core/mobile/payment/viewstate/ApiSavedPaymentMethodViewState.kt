/*
 * Carries the server's saved-card reference (option id, card id and source) across Android
 * components as a Parcelable, writing and reading its three strings in the same order.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The saved card last used to pay, as the server reports it. */
data class ApiSavedPaymentMethodViewState(
    val savedOptionId: String = "",
    val savedCardId: String = "",
    val source: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savedOptionId)
        parcel.writeString(savedCardId)
        parcel.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiSavedPaymentMethodViewState> = object : Parcelable.Creator<ApiSavedPaymentMethodViewState> {
            // Reads the strings in the order writeToParcel wrote them: option id, card id, then
            // source. Since all three are strings, swapping two would silently mix up the ids.
            override fun createFromParcel(parcel: Parcel) = ApiSavedPaymentMethodViewState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ApiSavedPaymentMethodViewState?> = arrayOfNulls(size)
        }

        val EMPTY = ApiSavedPaymentMethodViewState()
    }
}
