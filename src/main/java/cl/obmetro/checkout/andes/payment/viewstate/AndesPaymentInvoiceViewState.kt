/*
 * Holds the invoice details used in the Andes payment flow (name, address parts, rut, giroName and
 * region and comuna location lists) and moves them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: six strings, the region count and
 * entries, the comuna count and entries, then the gift card flag as an int.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import cl.obmetro.homedelivery.viewstate.LocationViewState

data class AndesPaymentInvoiceViewState(
    var name: String,
    var street: String = "",
    var number: String = "",
    var optionalNumber: String = "",
    var rut: String,
    val giroName: String,
    var region: List<LocationViewState> = listOf(),
    var comuna: List<LocationViewState> = listOf(),
    val isGiftCardEnable: Boolean = true
) : Parcelable {

    companion object {
        /**
         * Blank instance with empty strings and lists; isGiftCardEnable keeps its default, so
         * EMPTY still reports true.
         */
        val EMPTY = AndesPaymentInvoiceViewState("", "", "", "", "", "", listOf(), listOf())
        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentInvoiceViewState> =

            object : Parcelable.Creator<AndesPaymentInvoiceViewState> {
                // A mismatch with the write order shifts every later read, and readString()!!
                // throws if a null string is read.
                override fun createFromParcel(parcel: Parcel): AndesPaymentInvoiceViewState = with(parcel) {
                    AndesPaymentInvoiceViewState(
                        name = parcel.readString()!!,
                        street = parcel.readString()!!,
                        number = parcel.readString()!!,
                        optionalNumber = parcel.readString()!!,
                        rut = parcel.readString()!!,
                        giroName = parcel.readString()!!,
                        region = mutableListOf<LocationViewState>().also {
                            // The range end is evaluated once, so readInt() takes only the count;
                            // a written count of 2 reads two LocationViewState entries at indices
                            // 0 and 1.
                            for (index in 0 until parcel.readInt()) {
                                it.add(LocationViewState.CREATOR.createFromParcel(parcel))
                            }
                        },
                        comuna = mutableListOf<LocationViewState>().also {
                            for (index in 0 until parcel.readInt()) {
                                it.add(LocationViewState.CREATOR.createFromParcel(parcel))
                            }
                        },
                        isGiftCardEnable = if (parcel.readInt() != 0) true else false
                    )
                }

                override fun newArray(size: Int): Array<AndesPaymentInvoiceViewState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(street)
        writeString(number)
        writeString(optionalNumber)
        writeString(rut)
        writeString(giroName)
        // Each list is prefixed by its size so the reader knows how many entries follow.
        writeInt(region.count())
        region.forEach { it.writeToParcel(parcel, flags) }
        writeInt(comuna.count())
        comuna.forEach { it.writeToParcel(parcel, flags) }
        writeInt(if (isGiftCardEnable) 1 else 0)

        // Makes the with block, and so writeToParcel, return Unit.
        Unit
    }
}
