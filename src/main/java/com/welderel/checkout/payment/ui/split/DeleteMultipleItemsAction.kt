/*
 * Deletes a set of cart lines through the cart view model and reacts to each response state it
 * emits. While loading it shows a progress dialog. On success it either returns to the cart or
 * runs the caller's callback. On failure it first records analytics. An unauthorized user is then
 * sent through login with an action that repeats the same deletion, and any other error shows a
 * toast and a retry dialog.
 */
package com.welderel.checkout.payment.ui.split

import androidx.lifecycle.Observer
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

/**
 * Deletes the given cart lines. After a deletion that leaves lines in the cart the callback runs;
 * it is also handed on to the relogin and retry actions.
 */
class DeleteMultipleItemsAction(
    private val fragment: SplitPaymentFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each invoke starts a new request and a new observer. The observer is bound to the view
        // lifecycle, so it stops once the fragment's view is destroyed.
        fragment.cartViewModel.deleteLineItems(cartProducts)
                .observe(fragment.viewLifecycleOwner, Observer { responseState ->
                    when (responseState) {
                        is ResponseState.Loading -> {
                            fragment.showProgressDialog()
                        }
                        is ResponseState.Success -> {
                            // The dialog is closed before either branch. For example, removing 2
                            // of 3 lines leaves 1 and runs the callback, while removing all 3 goes
                            // to the cart.
                            fragment.dismissProgressDialog()
                            // A deletion that empties the cart returns the user to the cart.
                            if (responseState.response.cartProducts.isEmpty()) fragment.navigateToCart() else callback()
                        }
                        is ResponseState.Error -> {
                            // Runs for every error, unauthorized included. The endpoint is the
                            // configured template with the cart id identifier replaced by the
                            // current cart id, or null when no config is loaded.
                            fragment.checkoutAnalyticsHelper.errorAnalytics(
                                fragment.cartViewModel.catalystConfigData?.deleteMultipleItems?.replace(
                                    fragment.cartViewModel.cartIdIdentifier,
                                    fragment.cartViewModel.fetchCartId()
                                ),
                                responseState.errorType.toString(),
                                responseState.errorType.error.message,
                                responseState.httpErrorCode.toString()
                            )
                            // An expired session goes to login. Login reruns the deletion with the
                            // same lines and callback, and cancelling goes home.
                            if (responseState.errorType == ErrorType.UNAUTHORIZED) {
                                fragment.loginAndContinue(
                                    action = DeleteMultipleItemsReloginAction(
                                        fragment, cartProducts, callback
                                    ),
                                    cancelAction = DeleteMultipleItemsNavigateHomeAction(fragment)
                                )
                                // Skips the toast, the log entry and the retry dialog below.
                                return@Observer
                            }
                            val message = responseState.errorType.error.message
                            fragment.dismissProgressDialog()
                            fragment.showToast(R.string.unknown_error)
                            fragment.checkoutLoggerHelper.e("Delete Multiple Items Error : ", message)
                            // Retry repeats the deletion with the same lines and callback.
                            fragment.requireContext().showErrorWithRetry(
                                actionRetry = DeleteMultipleItemsRetryAction(
                                    fragment, cartProducts, callback
                                ),
                                cartId = fragment.coreUserProfileHelper.cartId,
                                eventTime = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                            )
                        }
                    }
                })
    }
}
