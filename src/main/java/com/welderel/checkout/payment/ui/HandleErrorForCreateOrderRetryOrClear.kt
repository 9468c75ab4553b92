package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

/**
 * Retries the order when the failure was a missing connection, otherwise clears the payment intent and goes back
 */
internal class HandleErrorForCreateOrderRetryOrClear(private val errorResponse: ResponseState.Error, private val fragment: CMRPuntosSplitFragment, private val selectedPaymentOptionId: String, private val selectedPaymentMethodId: String) : () -> Unit {
    override fun invoke() {
        // The retry reuses the option and method ids captured at construction. Every other error
        // type clears the intent instead of retrying.
        if (errorResponse.errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.createOrder(selectedPaymentOptionId, selectedPaymentMethodId)
        } else {
            fragment.clearPaymentIntentIdAndNavigateUp()

        }
    }
}
