/*
 * Parcelable view state for shipping alerts: the group alerts, product and unavailable counts, an
 * empty-delivery-group flag and the out-of-stock scenario.
 */
package core.mobile.shipping.viewstate

import android.os.Parcelable
import core.mobile.shipping.model.ShippingGroupAlerts
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingAlertVS(
    val shippingGroupAlerts: List<ShippingGroupAlerts>,
    val totalProductsCount: Int,
    val unavailableQty: Int,
    val isDeliveryGroupEmpty: Boolean,
    val outOfStockScenario: OutOfStockScenario
) : Parcelable {
    companion object {
        /**
         * Default with no alerts, zero counts, a false empty flag and the CART_TO_SHIPPING
         * scenario.
         */
        val EMPTY = ShippingAlertVS(emptyList(), 0, 0, false, OutOfStockScenario.CART_TO_SHIPPING)
    }
}
