/*
 * A row for the load-more button, with a flag for whether it is visible.
 */
package core.mobile.order.viewstate

data class MyOrdersLoadMoreViewState(val visible: Boolean) : MyOrdersItemViewState {

    override fun type(): MyOrdersItemViewState.Type {
        return MyOrdersItemViewState.Type.LOAD_MORE_BUTTON
    }
}
