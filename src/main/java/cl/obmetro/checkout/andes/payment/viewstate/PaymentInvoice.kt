/*
 * Pairs an invoice type with an organization and makes them Parcelable: the type string is written
 * first, then the organization writes itself into the same parcel.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentInvoice(
    val invoiceType: String,
    val organization: InvoiceOrganization) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(invoiceType)
            organization.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentInvoice>{
        override fun createFromParcel(parcel: Parcel): PaymentInvoice {
            // Reads the fields in the order they were written; the !! throws if the type string
            // reads back null.
            return PaymentInvoice(parcel.readString()!!, InvoiceOrganization.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentInvoice?> {
            return arrayOfNulls<PaymentInvoice?>(size)
        }

    }

    companion object{
        val EMPTY = PaymentInvoice(
            "",
            InvoiceOrganization.EMPTY
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInvoice> = Creator()

    }

}
