/*
 * Parcelable price whose three fields are all nullable but have no defaults.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
        val centAmount: Double?,
        val currency: String?,
        val fraction: Double?
) : Parcelable
