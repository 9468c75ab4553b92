/*
 * Retries order creation with the same option, method and card source, but only when the failure
 * was a lost internet connection. Every other error clears the fragment's reservation flag and
 * asks it for an updated payment intent id instead.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderRetryIfNoInternetAction(
    private val viewState: ResponseState<CreateOrderResponseViewState>,
    private val fragment: PaymentOptionsListFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String,
    private val cardSource: String
) : () -> Unit {
    override fun invoke() {
        handleError()
    }

    private fun handleError() {
        // viewState must be a ResponseState.Error, or this cast throws ClassCastException before
        // any branch runs.
        if ((viewState as ResponseState.Error).errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.createOrder(selectedPaymentOptionId, selectedPaymentMethodId, cardSource)
        } else {
            fragment.isReservationAPICalled = false
            fragment.getUpdatedPaymentIntentId()
        }
    }
}
