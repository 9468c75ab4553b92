/*
 * Cart summary view state, where EMPTY holds an empty cart id and zero counts.
 */
package core.mobile.session.viewstate

class CatalystAtgSyncViewState(
    val cartId: String,
    val totalProductsCount: Int,
    val totalProductsQuantityCount: Int
) {
    companion object {
        val EMPTY = CatalystAtgSyncViewState("", 0, 0)
    }
}
