/*
 * Maps an ApiCatalystAtgSync to a CatalystAtgSyncViewState by copying the three cart fields from
 * data.cart, and always wraps the result in ResponseState.Success.
 */
package core.mobile.session.viewstate

import core.mobile.common.ResponseState
import core.mobile.session.model.ApiCatalystAtgSync

import io.reactivex.functions.Function

internal class CatalystAtgSyncViewStateConverter :
    Function<ApiCatalystAtgSync, ResponseState<out CatalystAtgSyncViewState>> {
    override fun apply(apiCatalystAtgSync: ApiCatalystAtgSync): ResponseState<CatalystAtgSyncViewState> {
        // These plain member accesses compile only because data and cart are declared non-null in
        // the model.
        val catalystAtgSync = CatalystAtgSyncViewState(
            cartId = apiCatalystAtgSync.data.cart.cartId,
            totalProductsCount = apiCatalystAtgSync.data.cart.totalProductsCount,
            totalProductsQuantityCount = apiCatalystAtgSync.data.cart.totalProductsQuantityCount
        )

        return ResponseState.Success(catalystAtgSync)
    }
}
