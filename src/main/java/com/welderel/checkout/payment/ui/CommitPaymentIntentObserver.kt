/*
 * Watches the commit of the payment intent and drives the fragment's UI from each response state.
 * Loading shows the progress dialog, and success dismisses it and creates the order. Errors
 * dismiss the dialog, then pass through a chain of checks in order: unauthorised user, bank
 * revalidation popup, malformed cart, and finally a blocking retry dialog. That dialog's actions
 * are CommitPaymentIntentErrorRetry and CommitPaymentIntentClearAndNavigateUp.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.IframeURLViewState

internal class CommitPaymentIntentObserver(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        // Each invocation calls commitPaymentIntentMethod and observes the returned LiveData only
        // while the fragment's view lifecycle is active, so states stop arriving once the view is
        // destroyed.
        fragment.paymentViewModel.commitPaymentIntentMethod().observe(
            fragment.viewLifecycleOwner
        ) {
            handleCommitPaymentIntentState(fragment, it)
        }
    }

    private fun handleCommitPaymentIntentState(
        fragment: CMRPuntosSplitFragment,
        state: ResponseState<IframeURLViewState>
    ) {
        when (state) {
            is ResponseState.Loading -> {
                fragment.showProgressDialog()
            }
            is ResponseState.Success -> {
                fragment.checkoutLoggerHelper.i("Payment", " Loading Fpay Iframe URL : ${state.response.iFrameUrl}")
                fragment.dismissProgressDialog()
                // The order is created from the option id and CMR card id held by the view model;
                // the iframe URL from the response is only logged.
                fragment.createOrder(
                    fragment.paymentViewModel.viewDataHolder.selectedOptionId,
                    fragment.paymentViewModel.selectedCMRDetail.selectedCardId )
            }
            is ResponseState.Error -> {
                fragment.dismissProgressDialog()
                // When isUnAuthorisedUser is true, nothing below runs: no error view, no
                // revalidation popup and no retry dialog.
                if (fragment.isUnAuthorisedUser(state)) return
                fragment.handleErrorViewState(state)
                // The points split needs a new bank validation before the intent can be committed
                if (!state.errorBody.isNullOrEmpty() && state.errorBody.orEmpty().any { it.code == "PUNTOS_BANK_VALIDATION_REQUIRED" }) {
                    fragment.showNeedToRevalidateCmrPuntosValidationPopup()
                    return
                }
                // The retry dialog appears only for errors that are not malformed-cart errors, and
                // it can be neither dismissed nor closed, so the user must either retry or cancel,
                // which clears the intent id and navigates up.
                if (!fragment.checkForMalformedCartError(state.errorBody)) {
                    showErrorWithRetry(
                        fragment.requireContext(),
                        CommitPaymentIntentErrorRetry(state, fragment),
                        fragment.getString(R.string.retry),
                        message = R.string.error_update_payment_method,
                        cancelAction = CommitPaymentIntentClearAndNavigateUp(fragment),
                        isCancelable = false, showCloseButton = false, cartId = fragment.coreUserProfileHelper.getCartId(),
                        updatedDate = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                }
            }
        }
    }
}
