/*
 * Wraps a payment invoice in a parcelable state, with an empty default built from
 * PaymentInvoice.EMPTY.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacturaInvoiceViewState(
    val invoice: PaymentInvoice
) : Parcelable {
    companion object {
        val EMPTY = FacturaInvoiceViewState(PaymentInvoice.EMPTY)
    }
}
