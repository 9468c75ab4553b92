/*
 * Turns a create-capture-intent response into a view state. The result is a success carrying the
 * card iframe URL and the capture intent id when both are present, and a server error otherwise.
 */
package com.welderel.checkout.payment.converter

import com.welderel.checkout.base.converter.Converter
import com.welderel.checkout.payment.viewstate.PaymentsResponseState

import core.mobile.cart.model.apiresponse.payment.CreateCaptureIntentResponse
import core.mobile.common.ErrorType
import core.mobile.payment.viewstate.CaptureIntentViewState

class CaptureIntentConverter :
    Converter<CreateCaptureIntentResponse, PaymentsResponseState<CaptureIntentViewState>> {

    override fun apply(input: CreateCaptureIntentResponse?): PaymentsResponseState<CaptureIntentViewState> {
        val captureIntentId = input?.data?.captureIntentId
        val captureCardIframeUrl = input?.data?.captureCardIframeUrl

        // A null response, null data or either field missing all map to ErrorType.SERVER; empty
        // strings still count as present.
        return if (captureIntentId != null && captureCardIframeUrl != null) {
            PaymentsResponseState.Success(
                CaptureIntentViewState(
                    captureCardIframeUrl,
                    captureIntentId
                )
            )
        } else {
            PaymentsResponseState.Error(ErrorType.SERVER)
        }
    }
}
