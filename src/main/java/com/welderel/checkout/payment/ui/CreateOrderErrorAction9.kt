/*
 * Decides what the payment options fragment does after order creation returns an error. For a lost
 * connection, the same option, method and card source are submitted again. For any other error
 * type, the reservation flag is reset before an updated payment intent id is fetched.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderErrorAction9(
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
        // Precondition: viewState must be a ResponseState.Error, otherwise this cast throws
        // ClassCastException.
        when ((viewState as ResponseState.Error).errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> fragment.createOrder(
                selectedPaymentOptionId,
                selectedPaymentMethodId,
                cardSource
            )
            else -> {
                fragment.isReservationAPICalled = false
                fragment.getUpdatedPaymentIntentId()
            }
        }
    }
}
