/*
 * A retry callback for an insufficient-balance gift card error. Only a missing internet connection
 * repeats the payment intent call for the same card. Any other error type clears the intent id and
 * goes to the landing page.
 */
package com.welderel.checkout.payment.ui.giftcard

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.SavedGiftCard

import kotlin.jvm.functions.Function0

internal class SetInsufficientBalanceRetry(
    private val viewState: ResponseState<PaymentsViewState>?,
    private val fragment: GiftCardListFragment,
    private val card: SavedGiftCard
) : Function0<Unit> {
    override fun invoke() {
        // viewState must be a ResponseState.Error, because the cast throws for any other value,
        // including null.
        val errorType = (viewState as ResponseState.Error).errorType
        if (errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.setInsufficientBalanceGiftCardPaymentIntentMethod(card)
        } else {
            fragment.clearPaymentIntentIdAndNavigateToLandingPage()
        }
    }
}
