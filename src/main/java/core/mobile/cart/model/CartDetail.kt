package core.mobile.cart.model

import android.os.Parcelable
import core.mobile.cart.model.apiresponse.Alert
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The cart's totals for the order summary: the priced totals and the number of products. */
@Parcelize
data class CartDetail(
    val cartId: String = "",
    val totalPrice: List<CartPrice> = emptyList(),
    val totalProductsQuantityCount: Int = 0
) : Parcelable {
    /** The cart's alerts (none are read from the payment answers yet). */
    @IgnoredOnParcel
    val cartAlerts: List<Alert> = emptyList()
}
