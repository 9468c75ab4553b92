/*
 * On retry, a no-connection error repeats setPaymentIntentMethod with the same card and option;
 * any other error refreshes the payment intent id instead.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentsViewState

class SetPaymentIntentMethodRetry(
    private val viewState: ResponseState<PaymentsViewState>,
    private val fragment: SplitPaymentFragment,
    private val cardId: String,
    private val option: PaymentOption
) : ()-> Unit {
    override fun invoke() {
        // The cast smart-casts viewState to Error for the errorType read; any other state throws
        // ClassCastException.
        viewState as ResponseState.Error
        if (viewState.errorType == ErrorType.NO_INTERNET_CONNECTION) {

            fragment.setPaymentIntentMethod(cardId, option)
        } else fragment.getUpdatedPaymentIntentId()
    }


}
