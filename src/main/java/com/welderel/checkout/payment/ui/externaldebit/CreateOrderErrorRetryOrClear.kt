/*
 * Chooses between retrying order creation and clearing the payment intent, based on the type of
 * the held error.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

internal class CreateOrderErrorRetryOrClear(
    private val error: ResponseState.Error,
    private val fragment: ExternalDebitCardListFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String,
) : () -> Unit {

    override fun invoke() {
        // Only a lost connection retries with the same option and method IDs; every other error
        // type clears the intent and navigates up.
        if (error.errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.createOrder(
                selectedPaymentOptionId = selectedPaymentOptionId,
                selectedPaymentMethodId = selectedPaymentMethodId,
            )
        } else {
            fragment.clearPaymentIntentIdAndNavigateUp()
        }
    }
}
