/*
 * Holds a parcelable invoice address with codes and names for city, state and country, plus
 * municipal, email, postal, phone and fax fields.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceAddress(
    val addressLine1: String,
    val cityCode: String,
    val stateCode: String,
    val countryCode: String,
    val cityName: String,
    val stateName: String,
    val countryName: String,
    val email: String,
    val municipalCode: String,
    val municipalName: String,
    val postCode: String,
    val phoneNumber: PhoneNumber,
    val fax: Fax
) : Parcelable {
    companion object {
        /**
         * Every text field is an empty string, while phone and fax use their own EMPTY values; the
         * arguments are named, so their order here differs from the constructor's.
         */
        val EMPTY = InvoiceAddress(
            addressLine1 = "",
            cityCode = "",
            cityName = "",
            stateCode = "",
            stateName = "",
            countryCode = "",
            countryName = "",
            email = "",
            municipalCode = "",
            municipalName = "",
            postCode = "",
            phoneNumber = PhoneNumber.EMPTY,
            fax = Fax.EMPTY
        )
    }
}
