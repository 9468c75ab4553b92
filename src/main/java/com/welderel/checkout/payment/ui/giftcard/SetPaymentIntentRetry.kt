/*
 * A retry callback for a failed payment intent request. For NO_INTERNET_CONNECTION it calls
 * setPaymentIntentMethod again with the same card id, gift card and payment option. Every other
 * error type resets the view model's intent id and options list and then signals a back press.
 */
package com.welderel.checkout.payment.ui.giftcard

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.SavedGiftCard

import kotlin.jvm.functions.Function0

internal class SetPaymentIntentRetry(
    private val viewState: ResponseState<PaymentsViewState>?,
    private val fragment: GiftCardListFragment,
    private val cardId: String,
    private val giftCard: SavedGiftCard,
    private val paymentOption: PaymentOption
) : Function0<Unit> {
    override fun invoke() {
        // viewState must be a ResponseState.Error, because the cast throws for any other value,
        // including null.
        val errorType = (viewState as ResponseState.Error).errorType
        if (errorType == ErrorType.NO_INTERNET_CONNECTION) {
            fragment.setPaymentIntentMethod(cardId, giftCard, paymentOption)
        } else {
            // Both resets run before the back-press signal is posted, so the state is already
            // cleared when that signal is sent.
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = arrayListOf()
            fragment.paymentViewModel.onBackPressed.postValue(true)
        }
    }
}
