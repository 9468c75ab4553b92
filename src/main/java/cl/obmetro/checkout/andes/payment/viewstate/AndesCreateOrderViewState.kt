/*
 * Bundles the data produced when an order is created and makes it Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order. The nested confirmation data is written
 * inline through its own writeToParcel and read back through parcelableCreator.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType

data class AndesCreateOrderViewState(val orderNumber: String,
                                val faOrderNumber: String,
                                val cartId: String,
                                val invoiceType: String,
                                val paymentOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN,
                                val payAtCashTime: String = "",
                                val orderConfirmationData: AndesPaymentsOrderConfirmationData,
                                val couponCode: String = "") : Parcelable {

    /**
     * Each string read uses !!, so a null in any string slot throws; valueOf throws
     * IllegalArgumentException if the stored name is not a PaymentOptionType constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PaymentOptionType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcelableCreator<AndesPaymentsOrderConfirmationData>().createFromParcel(parcel),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(faOrderNumber)
        parcel.writeString(cartId)
        parcel.writeString(invoiceType)
        parcel.writeString(paymentOptionType.name)
        parcel.writeString(payAtCashTime)
        // Written inline with no type marker or null flag, so the reader must already know the
        // type; it sits between payAtCashTime and couponCode.
        orderConfirmationData.writeToParcel(parcel, flags)
        parcel.writeString(couponCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndesCreateOrderViewState> = object : Parcelable.Creator<AndesCreateOrderViewState> {
            override fun createFromParcel(parcel: Parcel): AndesCreateOrderViewState
                    = AndesCreateOrderViewState(parcel)

            override fun newArray(size: Int): Array<AndesCreateOrderViewState?>
                    = arrayOfNulls(size)
        }
    }

}
