/*
 * Maps an Fpay linking API response to a successful ResponseState and never returns another state;
 * the linked flag is true only when the link status equals USER_LINKED, and a missing data, link,
 * status or url passes through getValue first.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.payment.api.response.AndesApiFpayLinkingResponse
import cl.obmetro.common.getValue

import io.reactivex.functions.Function

private const val USER_LINKED = "USER_LINKED"

class AndesPaymentFpayLinkingViewStateConverter : Function<AndesApiFpayLinkingResponse, ResponseState<AndesFpayLinkingViewState>> {
    override fun apply(apiResponse: AndesApiFpayLinkingResponse): ResponseState<AndesFpayLinkingViewState> {
        val viewState = AndesFpayLinkingViewState(
            status = apiResponse.data?.link?.status.getValue() == USER_LINKED,
            url = apiResponse.data?.link?.url.getValue()
        )

        return ResponseState.Success(viewState)
    }
}
