/*
 * Runs as a no-argument function after order creation fails. If there is no internet connection,
 * it calls createOrder again with the three saved selections. Otherwise it sets
 * isReservationAPICalled to false and requests an updated payment intent id from the fragment.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderErrorAction8(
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
        // Only a ResponseState.Error is accepted here; any other state throws ClassCastException
        // at this cast.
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
