/*
 * Turns a paged list of customer orders into one list of adapter items wrapped in a successful
 * ResponseState. Each customer order becomes a MyOrderViewState holding its sub-order view states,
 * and its status comes from the compensation and delivery flags of those sub-orders. A single
 * load-more item is always appended after the orders. The current page number is passed along with
 * the list so that the next page can be requested.
 */
package core.mobile.order.viewstateconverter

import android.text.Html
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.common.orFalse
import core.mobile.order.model.CustomerOrder
import core.mobile.order.model.MyOrderListApiResponse
import core.mobile.order.model.SubOrders
import core.mobile.order.viewstate.MyOrderViewState
import core.mobile.order.viewstate.MyOrdersLoadMoreViewState
import core.mobile.order.viewstate.MyOrdersViewState
import core.mobile.order.viewstate.StatusOfOrder
import core.mobile.order.viewstate.SubOrderAlertType
import core.mobile.order.viewstate.SubOrdersViewState
import core.mobile.order.viewstate.SubOrdersViewType
import io.reactivex.functions.Function

class MyOrdersListViewStateConverter : Function<MyOrderListApiResponse, ResponseState<MyOrdersViewState>> {

    override fun apply(myOrderListApiResponse: MyOrderListApiResponse): ResponseState<MyOrdersViewState> {
        val orderList: MutableList<AdapterItem> = mutableListOf()

        orderList.addAll(
            myOrderListApiResponse.data?.customerOrders?.map { customerOrder ->
                getMyOrderViewState(customerOrder)
            }.orEmpty()
        )

        val pagination = myOrderListApiResponse.data?.pagination
        val totalPages = pagination?.totalPages.orEmpty()
        val currentPage = pagination?.page.orEmpty()

        // The load-more item is appended even when there are no orders, and it stays last. It is
        // flagged visible only while pages remain: page 2 of 5 gives true, and page 5 of 5 gives
        // false.
        orderList.add(MyOrdersLoadMoreViewState(currentPage < totalPages))

        return ResponseState.Success(
            MyOrdersViewState(
                orderList,
                currentPage
            )
        )
    }

    private fun getMyOrderViewState(customerOrder: CustomerOrder): MyOrderViewState {
        return MyOrderViewState(
            title = customerOrder.subOrders?.firstOrNull()?.heading.orEmpty(),
            date = customerOrder.createdAt.orEmpty().split(" ")[0],
            statusOfOrder = getStatusOfOrder(customerOrder),
            subOrdersVS = customerOrder.getSubOrders(),
            orderNo = customerOrder.orderNumber.orEmpty()
        )
    }

    private fun CustomerOrder.getSubOrders() = subOrders?.map { getSubOrdersViewState(it) }.orEmpty()

    private fun getSubOrdersViewState(subOrders: SubOrders): SubOrdersViewState {
        val itemsCount = subOrders.orderLines?.size.orEmpty()
        return SubOrdersViewState(
            heading = Html.fromHtml(subOrders.alert?.message.orEmpty(), Html.FROM_HTML_MODE_COMPACT),
            alertType = when (subOrders.alert?.type.orEmpty().toLowerCase()) {
                SubOrderAlertType.WARNING.alertTypeStr -> SubOrderAlertType.WARNING
                SubOrderAlertType.SUCCESS.alertTypeStr -> SubOrderAlertType.SUCCESS
                else -> SubOrderAlertType.NONE
            },
            viewType = SubOrdersViewType.NORMAL,
            title = subOrders.heading.orEmpty(),
            image = subOrders.orderLines?.firstOrNull()?.imageUrl.orEmpty(),
            image2 = subOrders.orderLines?.getOrNull(1)?.imageUrl.orEmpty(),
            isImageCounterVisible = itemsCount > 1,
            imageCounter = itemsCount - 1
        )
    }

    // Active when some sub-order is known to be neither canceled, delivered nor broken.
    private fun CustomerOrder.isOrderActive() = subOrders.orEmpty().any { subOrders ->
        subOrders.deliveryStatus?.isCanceled?.not().orFalse() &&
            subOrders.deliveryStatus?.isDelivered?.not().orFalse() &&
            subOrders.deliveryStatus?.isBroken?.not().orFalse()
    }

    /**
     * A sub-order counts only when its compensation flag is set.
     */
    private fun CustomerOrder.isGiftCardEnabled() = subOrders.orEmpty()
        .any { subOrder -> subOrder.compensation.orFalse() }

    /**
     * The checks run in order, so compensation wins: an order that has a compensated sub-order is
     * PURCHASE_WITH_ALERT even if it is still active. An order with no sub-orders matches neither
     * check and falls to DELIVERED.
     */
    private fun getStatusOfOrder(customerOrder: CustomerOrder) = when {
        customerOrder.isGiftCardEnabled() -> StatusOfOrder.PURCHASE_WITH_ALERT
        customerOrder.isOrderActive() -> StatusOfOrder.ACTIVE
        else -> StatusOfOrder.DELIVERED
    }
}
