/*
 * Whether a factura may be requested, parceled by hand. The two flags go as ints and the disable
 * reasons as a string list, and CREATOR reads them back in that order. EMPTY, disabled with no
 * reasons, is the default state.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** Whether the factura (company invoice) can be asked for with this cart. */
data class FacturaViewState(
    val isEnabled: Boolean = false,
    val isMarketPlaceItemInCart: Boolean = false,
    val disableReasons: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The booleans travel as ints, true as 1 and false as 0. The reader turns any non-zero int
        // back into true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isMarketPlaceItemInCart) 1 else 0)
        parcel.writeStringList(disableReasons)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacturaViewState> = object : Parcelable.Creator<FacturaViewState> {
            override fun createFromParcel(parcel: Parcel) = FacturaViewState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<FacturaViewState?> = arrayOfNulls(size)
        }

        val EMPTY = FacturaViewState()
    }
}
