/*
 * Customer data for a payment, nesting an identity document and a name; @Parcelize generates
 * writing and reading of every field, so the nested classes must be Parcelable too, and any field
 * may be null.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCustomer(
        val ciamId: String?,
        val document: PaymentDocument?,
        val email: String?,
        val id: String?,
        val name: PaymentName?,
        val phone: String?
) : Parcelable {

    @Parcelize
    data class PaymentDocument(
            val category: String?,
            val country: String?,
            val id: String?,
            val type: String?
    ) : Parcelable

    @Parcelize
    data class PaymentName(
            val firstName: String?,
            val lastName1: String?
    ) : Parcelable
}
