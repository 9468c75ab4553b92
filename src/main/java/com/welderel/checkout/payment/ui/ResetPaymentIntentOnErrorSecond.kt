/*
 * If the Error state in viewState has a non-empty errorBody, this clears the view model's
 * paymentIntentId and optionsList and then asks the fragment for a new intent id.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState

internal class ResetPaymentIntentOnErrorSecond(
    private val viewState: ResponseState<PaymentsViewState>,
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless viewState is a ResponseState.Error; an empty errorBody leaves
        // everything unchanged.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.run {
                paymentIntentId = ""
                optionsList = ArrayList()
                fragment.getUpdatedPaymentIntentId()
            }
        }
    }
}
