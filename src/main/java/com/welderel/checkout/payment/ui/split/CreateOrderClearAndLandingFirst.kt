/*
 * Callback that acts only for an error state with a non-empty error body. In that case it clears
 * the payment intent id and options list, then returns to the landing page.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState

internal class CreateOrderClearAndLandingFirst(
    private val viewState: ResponseState<CreateOrderResponseViewState>,
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the stored state is not an Error.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = ArrayList()
            fragment.navigateToLandingPage()
        }
    }
}
