/*
 * Maps a cart count API response to a success state holding an SOCartCountViewState. The cart id,
 * total units and distinct item count are read from the response data, and each is passed through
 * orEmpty when the data or field is missing.
 */
package core.mobile.cart.viewstateconverter

import core.mobile.cart.model.apiresponse.ApiCartCountResponse
import core.mobile.cart.viewstate.cartcount.CartCountViewState
import core.mobile.cart.viewstate.mergecart.SOCartCountViewState
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty

import io.reactivex.functions.Function

class SOCartCountViewStateConverter : Function<ApiCartCountResponse,
        ResponseState<CartCountViewState>> {
    override fun apply(apiCartCountResponse: ApiCartCountResponse):
            ResponseState<CartCountViewState> {

        val cartCountViewState: CartCountViewState = SOCartCountViewState(
            cartId = apiCartCountResponse.data?.cartId.orEmpty(),
            totalUnits = apiCartCountResponse.data?.totalUnits.orEmpty(),
            totalDistinctItems = apiCartCountResponse.data?.totalDistinctItems.orEmpty(),
        )
        // Every response, including one with null data, is returned as Success; this converter has
        // no error path.
        return ResponseState.Success(cartCountViewState)
    }
}
