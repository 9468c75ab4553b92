/*
 * The invoice data kept on the payment intent, parceled by hand as three strings in a fixed order
 * that writeToParcel and CREATOR share. EMPTY, with every field empty, stands for no invoice
 * saved.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The invoice data saved on the payment intent. */
data class FacturaInvoiceViewState(
    val invoiceType: String = "",
    val companyName: String = "",
    val documentNumber: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceType)
        parcel.writeString(companyName)
        parcel.writeString(documentNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacturaInvoiceViewState> = object : Parcelable.Creator<FacturaInvoiceViewState> {
            // The arguments are positional, so these reads fill invoiceType, companyName and
            // documentNumber correctly only while the writer keeps that order.
            override fun createFromParcel(parcel: Parcel) = FacturaInvoiceViewState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FacturaInvoiceViewState?> = arrayOfNulls(size)
        }

        val EMPTY = FacturaInvoiceViewState()
    }
}
