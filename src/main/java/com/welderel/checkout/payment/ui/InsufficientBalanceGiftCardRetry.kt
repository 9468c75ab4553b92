/*
 * A no-argument callback that retries after a failed payment view state, choosing between
 * re-applying the saved gift card and reloading the options list from scratch.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.SavedGiftCard

internal class InsufficientBalanceGiftCardRetry(
    private val viewState: ResponseState<out PaymentsViewState>,
    private val fragment: PaymentOptionsListFragment,
    private val card: SavedGiftCard
) : () -> Unit {
    override fun invoke() {
        // viewState must be an Error. A lost connection re-sends the same card, and every other
        // error type reloads the whole options list.
        if ((viewState as ResponseState.Error).errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.setInsufficientBalanceGiftCardPaymentIntentMethod(card)
        } else {
            fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
            fragment.getPaymentOptions()
        }
    }
}
