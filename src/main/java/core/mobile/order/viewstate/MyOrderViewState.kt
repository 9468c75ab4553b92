/*
 * Display state for one order row (title, date, status, suborder states and order number), with
 * type ORDER_ITEM.
 */
package core.mobile.order.viewstate

data class MyOrderViewState(
    val title: String,
    val date: String,
    val statusOfOrder: StatusOfOrder,
    val subOrdersVS: List<SubOrdersViewState>,
    val orderNo: String) : MyOrdersItemViewState {

    override fun type(): MyOrdersItemViewState.Type {
        return MyOrdersItemViewState.Type.ORDER_ITEM
    }
}
