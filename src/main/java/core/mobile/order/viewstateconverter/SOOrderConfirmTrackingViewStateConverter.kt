/*
 * Sorts an order confirmation's delivery orders by delivery method into warranty, service and all
 * other methods. It picks an OrderProductType from the groups that are non-empty, and returns it
 * with the lowercased invoice type. Every delivery order lands in exactly one group.
 */
package core.mobile.order.viewstateconverter

import core.mobile.common.getList
import core.mobile.common.lowerCase
import core.mobile.order.model.ApiOrderConfirmation
import core.mobile.order.viewstate.OrderProductType
import core.mobile.order.viewstate.SOOrderConfirmTrackingViewState
import io.reactivex.functions.Function

/**
 * These are matched by exact, case-sensitive equality, so a method spelled in other case counts as
 * normal.
 */
private const val WARRANTY_DELIVERY_METHOD = "intangible-warranty"

private const val SERVICE_DELIVERY_METHOD = "intangible-service"

class SOOrderConfirmTrackingViewStateConverter :
    Function<ApiOrderConfirmation, SOOrderConfirmTrackingViewState> {
    override fun apply(apiOrderConfirmation: ApiOrderConfirmation): SOOrderConfirmTrackingViewState {
        val orderConfirmModel = apiOrderConfirmation.data
        val invoiceType = orderConfirmModel?.order?.invoiceInstruction?.invoiceType.lowerCase()

        val deliveryOrders = apiOrderConfirmation.data?.order?.deliveryOrders.getList()
        val warrantyDeliveryOrders =
            deliveryOrders.filter { deliveryOrder ->
                deliveryOrder.deliveryMethod == WARRANTY_DELIVERY_METHOD
            }
        val serviceDeliveryOrders =
            deliveryOrders.filter { deliveryOrder ->
                deliveryOrder.deliveryMethod == SERVICE_DELIVERY_METHOD
            }
        // This is the complement of the two filters above, so the three groups split the list with
        // no overlap.
        val normalDeliveryOrders =
            deliveryOrders.filter { deliveryOrder ->
                deliveryOrder.deliveryMethod != WARRANTY_DELIVERY_METHOD && deliveryOrder.deliveryMethod != SERVICE_DELIVERY_METHOD
            }

        // The combinations are tested from most to fewest groups, so each branch applies only when
        // the earlier ones failed. For example, warranty plus normal orders give WARRANTY_NORMAL,
        // and all three groups give ALL. An empty delivery list leaves every group empty and
        // yields NORMAL.
        val productType =
            when {
                warrantyDeliveryOrders.isNotEmpty() && serviceDeliveryOrders.isNotEmpty() && normalDeliveryOrders.isNotEmpty() -> OrderProductType.ALL

                warrantyDeliveryOrders.isNotEmpty() && serviceDeliveryOrders.isNotEmpty() -> OrderProductType.WARRANTY_SERVICE

                warrantyDeliveryOrders.isNotEmpty() && normalDeliveryOrders.isNotEmpty() -> OrderProductType.WARRANTY_NORMAL

                serviceDeliveryOrders.isNotEmpty() && normalDeliveryOrders.isNotEmpty() -> OrderProductType.SERVICE_NORMAL

                warrantyDeliveryOrders.isNotEmpty() -> OrderProductType.WARRANTY

                serviceDeliveryOrders.isNotEmpty() -> OrderProductType.SERVICE

                else -> OrderProductType.NORMAL
            }

        return SOOrderConfirmTrackingViewState(invoiceType, productType)
    }
}
