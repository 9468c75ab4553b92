/*
 * The list of order rows and a page number, both reassignable in place.
 */
package core.mobile.order.viewstate

data class MyOrdersViewState(
    var orders: List<MyOrdersItemViewState>,
    var page: Int
)
