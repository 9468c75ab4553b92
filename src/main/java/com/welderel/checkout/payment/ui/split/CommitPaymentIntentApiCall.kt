/*
 * Sends the commit-payment-intent request and reacts to each state it emits. Loading shows a
 * progress dialog. Success marks the reservation as made and then creates the order with the
 * selected option id and this card id. An error clears that flag and passes through unauthorised,
 * generic, malformed-cart and PSP-code handling, which may end in a dialog offering retry.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry

import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.IframeURLViewState

internal class CommitPaymentIntentApiCall(private val fragment: SplitPaymentFragment, private val cardId: String) : () -> Unit {
    override fun invoke() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving states once the
        // fragment's view is destroyed. Each invoke registers another observer.
        fragment.paymentViewModel.commitPaymentIntentMethod().observe(
            fragment.viewLifecycleOwner
        ) { responseState -> handleCommitResponse(fragment, cardId, responseState) }
    }

    private fun handleCommitResponse(fragment: SplitPaymentFragment, cardId: String, responseState: ResponseState<*>) {
        when (responseState) {
            is ResponseState.Loading -> {
                fragment.showProgressDialog()
            }
            is ResponseState.Success -> {
                // The flag is set before the progress dialog is dismissed and the order is
                // created, so it already reads true while the order request runs.
                fragment.isReservationAPICalled = true
                // The cast assumes a success always carries an IframeURLViewState; any other
                // response type throws.
                fragment.checkoutLoggerHelper.i(
                    "Payment",
                    " Loading Fpay Iframe URL : ${(responseState.response as IframeURLViewState).iFrameUrl}"
                )
                fragment.dismissProgressDialog()
                fragment.createOrder(
                    fragment.paymentViewModel.viewDataHolder.selectedOptionId,
                    cardId
                )
            }
            is ResponseState.Error -> {
                fragment.isReservationAPICalled = false
                fragment.dismissProgressDialog()
                // An unauthorised error stops here and skips the generic error handling, the
                // malformed-cart check and the retry dialog.
                if (fragment.isUnauthorisedUser(responseState)) {
                    return
                } else {
                    fragment.handleErrorViewState(responseState)
                }
                // When the malformed-cart check returns true, no dialog is shown here.
                if (!fragment.checkForMalformedCartError(responseState.errorBody)) {
                    // This default message is kept unless the PSP lookup returns a non-empty
                    // message, in which case its messageId is used. The boolean argument tells the
                    // lookup whether the selected option type is a CMR credit card.
                    var pspErrorMessage = R.string.error_update_payment_method
                    val errorMessageHolder = fragment.checkForPSPErrorCodes(
                        responseState.errorBody,
                        fragment.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                        fragment.requireContext()
                    )
                    if (errorMessageHolder.message.isNotEmpty()) {
                        pspErrorMessage = errorMessageHolder.messageId
                    }
                    // Both the dismiss action and the retry action clear the split data and
                    // navigate up. The timestamp uses full month name, day, year and 24-hour time.
                    showErrorWithRetry(
                        fragment.requireContext(),
                        CommitPaymentIntentClearSplitData(fragment),
                        errorMessageResource = pspErrorMessage,
                        retry = CommitPaymentIntentClearSplitDataRetry(fragment),
                        cartId = fragment.coreUserProfileHelper.cartId,
                        timestamp = fragment.checkoutUtility.getCurrentDateAndTime(
                            "MMMM dd, yyyy HH:mm:ss"
                        )
                    )
                }
            }
        }
    }
}
