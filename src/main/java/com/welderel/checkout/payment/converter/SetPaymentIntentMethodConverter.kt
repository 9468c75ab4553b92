/*
 * Wraps the payment options response unchanged in a success state; a null input also yields
 * Success, because there is no error branch.
 */
package com.welderel.checkout.payment.converter

import com.welderel.checkout.base.converter.Converter
import com.welderel.checkout.payment.viewstate.PaymentsResponseState

import core.mobile.cart.model.apiresponse.payment.ApiPaymentOptionsResponse

class SetPaymentIntentMethodConverter :
    Converter<ApiPaymentOptionsResponse, PaymentsResponseState<ApiPaymentOptionsResponse>> {
    override fun apply(input: ApiPaymentOptionsResponse?): PaymentsResponseState<ApiPaymentOptionsResponse> {
        return PaymentsResponseState.Success(input)
    }
}
