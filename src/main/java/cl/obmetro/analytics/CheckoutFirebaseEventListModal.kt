package cl.obmetro.analytics

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The values of the payment page's Firebase checkout events: the cart's total, its products and the chosen payment. */
@Parcelize
data class CheckoutFirebaseEventListModal(
    val eventName: String = "",
    val value: String = "",
    val currency: String = "",
    val screenTypeName: String = "",
    val paymentType: String = "",
    val paymentMethod: String = "",
    val coupon: String = "",
    val couponCode: String = "",
    val items: ArrayList<Bundle> = arrayListOf()
) : Parcelable {
    companion object {
        val EMPTY = CheckoutFirebaseEventListModal()
    }
}
