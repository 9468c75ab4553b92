/*
 * Copies the status and status text of an API status response into a DefaultStatusResponse and
 * always wraps it in Success, with no checks.
 */
package core.mobile.common.viewstate

import core.mobile.cart.model.apiresponse.ApiStatusResponse
import core.mobile.common.ResponseState
import io.reactivex.functions.Function

class DefaultResponseConverter : Function<ApiStatusResponse, ResponseState<DefaultStatusResponse>> {

    override fun apply(apiStatusResponse: ApiStatusResponse): ResponseState<DefaultStatusResponse> {
        return ResponseState.Success(
            DefaultStatusResponse(apiStatusResponse.status, apiStatusResponse.statusText)
        )
    }
}
