/*
 * Immutable payment action carrying a name, a type and optional extra data holding a URL; all
 * fields may be null.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentAction(
        val extraData: PaymentAction.ExtraData?,
        val name: String?,
        val type: String?
) : Parcelable {

    @Parcelize
    data class ExtraData(
            val URL: String?) : Parcelable
}
