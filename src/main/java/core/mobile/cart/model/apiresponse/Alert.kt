package core.mobile.cart.model.apiresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An alert the cart API returns with a cart or a reservation: its code ("Inventory Shortage",
 * "Capacity Shortage", ...) and the cart line it is about.
 */
@Parcelize
data class Alert(
    val alertCode: String = "",
    val cartLineId: String = "",
    val message: String = ""
) : Parcelable
