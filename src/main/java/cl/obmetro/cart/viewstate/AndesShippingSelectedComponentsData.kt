package cl.obmetro.cart.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The delivery choices of the shipping step, as analytics names them. */
@Parcelize
data class AndesShippingSelectedComponentsData(
    val shippingMethod: String = "",
    val shippingSpeed: String = "",
    val shippingGroups: String = ""
) : Parcelable {
    companion object {
        val EMPTY = AndesShippingSelectedComponentsData()
    }
}
