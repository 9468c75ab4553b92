/*
 * Retry action for a failed payment intent commit, built with an Error state: a no-internet error
 * commits again, while any other error clears the intent id and navigates up.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.IframeURLViewState

internal class CommitPaymentIntentErrorRetry(
    private val state: ResponseState<IframeURLViewState>,
    private val fragment: CMRPuntosSplitFragment
) : () -> Unit {
    override fun invoke() {
        val error = state as ResponseState.Error
        if (error.errorType == ErrorType.NO_INTERNET_CONNECTION)
            fragment.commitPaymentIntentMethod()
        else
            fragment.clearPaymentIntentIdAndNavigateUp()
    }
}
