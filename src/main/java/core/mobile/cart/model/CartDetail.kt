package core.mobile.cart.model

import android.os.Parcelable
import core.mobile.cart.model.apiresponse.Alert
import kotlinx.parcelize.Parcelize

/** The cart's totals for the order summary: the priced totals and the number of products. */
@Parcelize
data class CartDetail(
    val cartId: String = "",
    val totalPrice: List<CartPrice> = emptyList(),
    val totalProductsQuantityCount: Int = 0,
    val coupon: Coupon = Coupon(),
    val cartAlerts: List<core.mobile.cart.model.apiresponse.Alert> = emptyList(),
    // The cart screen's summary: the products counted in the header and the discounts listed.
    val totalProductsCount: Int = totalProductsQuantityCount,
    val cartAdjustmentsSummary: List<CartAdjustment> = emptyList(),
    val cartPromoDetails: List<CartAdjustment> = emptyList(),
    val cartLineAdjustmentsDetails: List<CartAdjustment> = emptyList(),
    // The lines CMR Puntos can't pay, and the same by delivery group.
    val puntosIncompatibleCartLineIds: List<String> = emptyList(),
    val incompatibleCartLinesWithDeliveryGroup: IncompatibleCartLinesWithDeliveryGroup = IncompatibleCartLinesWithDeliveryGroup()
) : Parcelable {
    companion object {
        /** No cart (the FA checkout's empty one). */
        val EMPTY_FL = CartDetail()
    }
}
