/*
 * Turns an external credit-card capture-intent API response into a view state for an RxJava
 * mapping step. The result is always ResponseState.Success, so a missing payload shows up as empty
 * values rather than an error state.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesExternalCCCaptureIntentViewState
import cl.obmetro.checkout.payment.api.response.AndesApiExternalCCCreateCaptureIntentResponse

import io.reactivex.functions.Function

class AndesExternalCreditCardCaptureIntentConverter : Function<AndesApiExternalCCCreateCaptureIntentResponse, ResponseState<out AndesExternalCCCaptureIntentViewState>> {
    override fun apply(response: AndesApiExternalCCCreateCaptureIntentResponse): ResponseState<AndesExternalCCCaptureIntentViewState> {
        return if (response.data != null) {
            // A present data object with a null field still yields a view state, with that field
            // set to an empty string, instead of EMPTY.
            val captureCardIframeUrl: String = response.data?.captureCardIframeUrl ?: ""
            val captureIntentId: String = response.data?.captureIntentId ?: ""
            ResponseState.Success(AndesExternalCCCaptureIntentViewState(captureCardIframeUrl, captureIntentId))
        } else {
            ResponseState.Success(AndesExternalCCCaptureIntentViewState.EMPTY)
        }
    }
}
