/*
 * Observes the fragment's commit-payment-intent LiveData for the life of its view and reacts to
 * each response state. Loading shows a progress dialog. Success logs the iframe URL and dismisses
 * the dialog, then either opens the seamless payment screen or, when the URL is empty, creates the
 * order with the selected external debit option and card ids. An error dismisses the dialog and
 * stops for unauthorised users; otherwise it shows a retry dialog unless the error body is a
 * malformed-cart case.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry

import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.IframeURLViewState

class CommitPaymentIntentObserver(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        // Observing with viewLifecycleOwner stops delivery when the fragment's view is destroyed,
        // so this must be invoked while the view exists.
        owner.paymentViewModel.commitPaymentIntentMethod().observe(owner.viewLifecycleOwner) { responseState ->
            if (responseState == ResponseState.Loading) {
                owner.showProgressDialog()
            } else if (responseState is ResponseState.Success) {
                val checkoutLoggerHelper = owner.checkoutLoggerHelper
                // The cast assumes every Success here carries an IframeURLViewState; any other
                // response type throws ClassCastException.
                val response = responseState.response as IframeURLViewState
                checkoutLoggerHelper.i("Payment", " Loading Fpay Iframe URL : ${response.iFrameUrl}")
                owner.dismissProgressDialog()
                if (response.iFrameUrl.isNotEmpty()) {
                    owner.navigateToSeamlessPaymentFragment(response.iFrameUrl)
                } else {
                    owner.createOrder(owner.paymentViewModel.selectedExternalDebitDetail.selectedOptionId, owner.paymentViewModel.selectedExternalDebitDetail.selectedCardId)
                }
            } else if (responseState is ResponseState.Error) {
                owner.dismissProgressDialog()
                if (owner.isUnauthorisedUser(responseState)) {
                    return@observe
                }
                owner.handleErrorViewState(responseState)
                if (!owner.checkForMalformedCartError(responseState.errorBody)) {
                    // These are the generic message and retry label, replaced below when the PSP
                    // check returns a non-empty message.
                    var message = R.string.error_update_payment_method
                    var buttonText = R.string.retry
                    val pspErrorMessage = owner.checkForPSPErrorCodes(
                        responseState.errorBody,
                        owner.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                        owner.requireContext()
                    )
                    if (pspErrorMessage.message.isNotEmpty()) {
                        message = pspErrorMessage.messageId
                        buttonText = pspErrorMessage.buttonTextId
                    }
                    // Both the dismiss action and onRetry delete the payment intent and navigate
                    // up, so retrying does not resubmit the commit.
                    showErrorWithRetry(
                        owner.requireContext(),
                        {
                            owner.deletePaymentIntentAndNavigateUp()
                        },
                        owner.getString(buttonText),
                        message = message,
                        onRetry = {
                            owner.deletePaymentIntentAndNavigateUp()
                        },
                        showDismiss = false,
                        showIssueInFetchingCart = false,
                        cartId = owner.coreUserProfileHelper.cartId,
                        dateAndTime = owner.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                    )
                }
            }
        }
    }
}
