/*
 * Turns an iframe URL API response into a view state that always holds two non-null strings,
 * wrapped in ResponseState.Success.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.payment.api.response.AndesApiIframeUrlResponse

import io.reactivex.functions.Function

class AndesIframeUrlViewStateConverter : Function<AndesApiIframeUrlResponse, ResponseState<out AndesIframeUrlViewState>> {
    override fun apply(response: AndesApiIframeUrlResponse): ResponseState<AndesIframeUrlViewState> {
        // A plain let (not ?.let) runs even when data is null, so a null or empty URL both become
        // "".
        val approvalUrl: String = response.data?.approvalUrl.let { if (it.isNullOrEmpty()) "" else it }
        val authorizationUrl: String? = response.data?.authorizationUrl.let { if (it.isNullOrEmpty()) "" else it }
        return ResponseState.Success(AndesIframeUrlViewState(approvalUrl, authorizationUrl ?: ""))
    }
}
