/*
 * Parcelable wrapper for the confirmed order; a null order yields empty analytics.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndesPaymentsOrderConfirmationData(
    val order: Order?
) : Parcelable
