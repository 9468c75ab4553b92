/*
 * When the error response has a non-empty body, clears the stored intent id and options list and
 * asks the fragment for a fresh intent id.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState

/**
 * Callback to reset payment intent error state
 */
class PaymentIntentErrorResetCallback(
    private val viewState: ResponseState<PaymentsViewState>,
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        // The cast requires an Error state; any other state throws here.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = ArrayList()
            fragment.getUpdatedPaymentIntentId()
        }
    }
}
