/*
 * Phone number held as a country code and a number, parcelable through @Parcelize.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber (
        val countryCode: String,
        val number: String
) : Parcelable{
    companion object {
        /**
         * Single shared instance; data-class equality compares both fields.
         */
        val EMPTY = PhoneNumber(
            countryCode = "",
            number = ""
        )
    }
}
