/*
 * Holds the shipping-options screen state: the item view states, a promise id, group alerts and a
 * total quantity. These default to an empty string, ShippingAlertVS.EMPTY and 0.
 */
package core.mobile.shipping.viewstate

import core.mobile.shipping.model.ShippingAlertViewState
import core.mobile.shipping.model.ShippingEstimateViewState
import core.mobile.shipping.model.ShippingHeaderViewState
import core.mobile.shipping.model.ShippingServiceViewState
import core.mobile.shipping.model.ShippingWarrantyViewState

data class SOShippingOptionsViewState(
        val viewStates: List<ShippingItemsViewState>,
        val promiseId: String = "",
        val deliveryGroupAlerts: ShippingAlertVS = ShippingAlertVS.EMPTY,
        val totalQtyCount: Int = 0
) : ShippingOptionConsumerViewState {

    companion object {
        /**
         * EMPTY is not an empty list: it holds five placeholder states, in the order alert,
         * header, estimate, warranty, service.
         */
        val EMPTY = SOShippingOptionsViewState(viewStates = listOf(ShippingAlertViewState.EMPTY,
                ShippingHeaderViewState.EMPTY,
                ShippingEstimateViewState.EMPTY,
                ShippingWarrantyViewState.EMPTY,
                ShippingServiceViewState.EMPTY)
        )
    }

}
