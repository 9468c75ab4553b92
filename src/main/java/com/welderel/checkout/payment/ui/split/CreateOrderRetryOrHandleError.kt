/*
 * Chooses a recovery for a failed order from the stored error state. Without an internet
 * connection, it repeats createOrder with the same option and method ids. When the first error
 * code is CHECKOUT_PAYMENT_ERROR, it clears the reservation flag and goes back. Any other error
 * clears the flag and fetches an updated payment intent id.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderRetryOrHandleError(
    private val viewState: ResponseState<CreateOrderResponseViewState>,
    private val fragment: SplitPaymentFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the stored state is not an Error.
        if ((viewState as ResponseState.Error).errorType === ErrorType.NO_INTERNET_CONNECTION) {
            fragment.createOrder(selectedPaymentOptionId, selectedPaymentMethodId)
        } else if (
            (viewState as ResponseState.Error).errorBody.firstOrNull()?.code == "CHECKOUT_PAYMENT_ERROR"
        ) {
            fragment.isReservationAPICalled = false
            fragment.onBackPressed()
        } else {
            fragment.isReservationAPICalled = false
            fragment.getUpdatedPaymentIntentId()
        }
    }
}
