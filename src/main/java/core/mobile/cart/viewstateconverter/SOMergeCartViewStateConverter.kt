/*
 * Converts a merge-cart response into a view state holding only the resulting cart id. It always
 * returns Success, and a missing data or cartId is passed through orEmpty.
 */
package core.mobile.cart.viewstateconverter

import core.mobile.cart.model.apiresponse.ApiMergeCartResponse
import core.mobile.cart.viewstate.mergecart.MergeCartViewState
import core.mobile.cart.viewstate.mergecart.SOMergeCartViewState
import core.mobile.common.ResponseState
import io.reactivex.functions.Function

class SOMergeCartViewStateConverter: Function<ApiMergeCartResponse, ResponseState<out MergeCartViewState>> {
    override fun apply(apiMergeCartResponse: ApiMergeCartResponse): ResponseState<MergeCartViewState> {
        return ResponseState.Success(SOMergeCartViewState(cartId = apiMergeCartResponse.data?.cartId.orEmpty()))
    }
}
