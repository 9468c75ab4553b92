/*
 * Holds a failed create-order response together with the option, method and card source that were
 * used, and on invoke picks a recovery path based on the error type.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderRetry(
    private val viewState: ResponseState<CreateOrderResponseViewState>,
    private val fragment: PaymentOptionsListFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String,
    private val cardSource: String,
) : () -> Unit {
    override fun invoke() {
        // viewState must be an Error, or the cast throws ClassCastException; with no internet
        // connection the same order is resent with identical IDs.
        if ((viewState as ResponseState.Error).errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.createOrder(
                paymentOptionId = selectedPaymentOptionId,
                paymentMethodId = selectedPaymentMethodId,
                cardSource = cardSource,
            )
        } else {
            // Any other error clears the reservation flag before fetching an updated payment
            // intent ID, instead of resending the order.
            fragment.isReservationAPICalled = false
            fragment.getUpdatedPaymentIntentId()
        }
    }
}
