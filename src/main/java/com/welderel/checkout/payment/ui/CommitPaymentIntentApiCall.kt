/*
 * Starts the commit-payment-intent request through the fragment's paymentViewModel and reacts to
 * each ResponseState it emits while the fragment's view lifecycle is active. Loading shows the
 * progress dialog. Success marks the reservation as called, logs the returned iframe URL, hides
 * the dialog and moves on to checkPaymentTypeAndCallCreateOrder. Error clears the reservation flag
 * and hides the dialog, then either stops early for unauthorised-user or malformed-cart cases or
 * shows a retry dialog whose actions both call clearPaymentIntent.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType

internal class CommitPaymentIntentApiCall(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.paymentViewModel
            .commitPaymentIntentMethod()
            .observe(fragment.viewLifecycleOwner) { commitPaymentIntentViewState ->
                when (commitPaymentIntentViewState) {
                    ResponseState.Loading -> fragment.showProgressDialog()
                    is ResponseState.Success -> {
                        // The flag is set before checkPaymentTypeAndCallCreateOrder runs, so that
                        // call already sees it as true.
                        fragment.isReservationAPICalled = true
                        fragment.checkoutLoggerHelper.i(
                            PaymentOptionsListFragment::class.java.simpleName,
                            " Loading Fpay Iframe URL : ${commitPaymentIntentViewState.response.iFrameUrl}",
                        )
                        // The commit request's dialog is dismissed before the create-order step
                        // begins, not after it.
                        fragment.dismissProgressDialog()
                        fragment.checkPaymentTypeAndCallCreateOrder()
                    }
                    is ResponseState.Error -> {
                        fragment.isReservationAPICalled = false
                        fragment.dismissProgressDialog()
                        // Both early returns end handling before any dialog is shown; unauthorised
                        // users skip even handleErrorViewState, while the malformed-cart check
                        // runs only after it.
                        if (fragment.isUnauthorisedUser(commitPaymentIntentViewState)) return@observe
                        fragment.handleErrorViewState(commitPaymentIntentViewState)
                        if (fragment.checkForMalformedCartError(commitPaymentIntentViewState.errorBody)) return@observe
                        // These defaults survive when the PSP check yields an empty message, so a
                        // generic failure shows error_update_payment_method with a retry button.
                        var errorMessage = R.string.error_update_payment_method
                        var buttonText = R.string.retry
                        val validatedErrorBody = commitPaymentIntentViewState.errorBody
                        // True only when the selected option type in the view data holder is
                        // CMR_CREDIT_CARD; the PSP code check receives it.
                        val cmrPaymentOptionSelected =
                            fragment.paymentViewModel.viewDataHolder.selectedOptionType ==
                                PaymentOptionType.CMR_CREDIT_CARD
                        // A PSP-specific message, when present, replaces the generic error and button text
                        fragment.checkForPSPErrorCodes(
                            validatedErrorBody,
                            cmrPaymentOptionSelected,
                            fragment.requireContext(),
                        ).let {
                            // The message text decides whether to override, but the resource IDs
                            // are what the dialog actually uses.
                            if (it.message.isNotEmpty()) {
                                errorMessage = it.messageId
                                buttonText = it.buttonTextId
                            }
                        }
                        // Retry and close both call clearPaymentIntent, so either way out of the
                        // dialog runs the same handler; the dialog also gets the cart ID and a
                        // timestamp from checkoutUtility.
                        showErrorWithRetry(
                            fragment.requireContext(),
                            {
                                fragment.clearPaymentIntent()
                            },
                            fragment.getString(buttonText),
                            errorMessage = errorMessage,
                            onClose = {
                                fragment.clearPaymentIntent()
                            },
                            addAlternatePayment = false,
                            serverError = false,
                            cartId = fragment.coreUserProfileHelper.getCartId(),
                            currentDateAndTime = fragment.checkoutUtility.getCurrentDateAndTime(
                                "MMMM dd, yyyy HH:mm:ss",
                            ),
                        )
                    }
                }
            }
    }
}
