/*
 * Removes a batch of cart products through the cart view model and reacts to each response state
 * while the fragment's view is alive. Loading shows a progress dialog. Success either sends the
 * user to the cart when no products remain or runs the caller's callback. Errors are logged to
 * shipping analytics. An unauthorized error then hands off to login. Any other error shows a toast
 * and, unless the cart is judged malformed, a retry prompt that loops back through the fragment's
 * deleteMultipleItems.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.Observer
import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

internal class DeleteMultipleItemsRequest(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val liveData = fragment.cartViewModel.deleteLineItems(
            cartLineItems = cartProducts
        )
        // The observer is tied to viewLifecycleOwner, so LiveData stops delivering states once the
        // fragment's view is destroyed, and each invoke adds its own observer to the LiveData it
        // gets back.
        liveData.observe(
            fragment.viewLifecycleOwner,
            Observer {
                fragment.run {
                    when (it) {
                        is ResponseState.Loading -> {
                            showProgressDialog()
                        }
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            // When the returned cart has no products left, the callback is skipped
                            // and the user is sent to the cart instead.
                            if (it.response.cartProducts.isEmpty()) {
                                navigateToCart()
                            } else {
                                callback.invoke()
                            }
                        }
                        is ResponseState.Error -> {
                            // The logged endpoint is the configured delete path with the cart id
                            // identifier token swapped for the fetched cart id. The match is
                            // case-sensitive because ignoreCase is false.
                            checkoutShippingAnalyticsHelper.logShippingErrorAnalytics(
                                cartViewModel.catalystConfigData.deleteMultipleItems.replace(
                                    cartViewModel.cartIdIdentifier,
                                    cartViewModel.fetchCartId(),
                                    false
                                ),
                                it.errorType.toString(),
                                it.errorType.error.message,
                                it.httpErrorCode.toString(),
                                "checkout: payment",
                                ContextData.PageName.PAYMENT
                            )
                            // Here the progress dialog is left as is, and login receives a retry
                            // action built from the same products and callback as loginSuccess and
                            // a home action as backPressed.
                            if (it.errorType == ErrorType.UNAUTHORIZED) {
                                loginAndContinue(
                                    loginSuccess = DeleteMultipleItemsRetryAction(
                                        fragment = fragment,
                                        cartProducts = cartProducts,
                                        callback = callback
                                    ),
                                    backPressed = DeleteMultipleItemsNavigateHomeAction(fragment = fragment)
                                )
                            } else {
                                dismissProgressDialog()
                                val msg = it.errorType.error.message
                                // The toast and log entry happen for every non-unauthorized error,
                                // whether or not the retry prompt follows.
                                showToast(R.string.unknown_error)
                                checkoutLoggerHelper.e("Delete Multiple Items Error : ", msg)
                                // The retry prompt appears only when checkForMalformedCartError
                                // returns false. Its retry calls deleteMultipleItems with the same
                                // products and callback, and it shows the cart id plus a timestamp
                                // in the given pattern.
                                if (!checkForMalformedCartError(it.errorBody)) {
                                    showErrorWithRetry(
                                        context = requireContext(),
                                        onRetry = PaymentOptionsDeleteMultipleItemsRetry(
                                            fragment = fragment,
                                            cartProducts = cartProducts,
                                            callback = callback
                                        ),
                                        cartId = coreUserProfileHelper.getCartId(),
                                        currentDateAndTime = checkoutUtility.getCurrentDateAndTime(
                                            "MMMM dd, yyyy HH:mm:ss"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
