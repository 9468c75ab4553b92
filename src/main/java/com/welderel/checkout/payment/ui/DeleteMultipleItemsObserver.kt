/*
 * Deletes a list of cart products through the cart view model, reacts to each response state, and
 * then hands control to a continuation supplied by the caller. Loading shows the progress dialog.
 * Success runs the continuation, or opens the cart if the cart came back empty. Every error is
 * first logged to shipping analytics. Unauthorised errors ask the user to log in and then repeat
 * the deletion. Other errors show a toast and, unless the cart is malformed, a retry dialog that
 * repeats the same deletion.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import com.welderel.checkout.cart.util.showErrorWithRetry

import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

internal class DeleteMultipleItemsObserver(
    private val fragment: CMRPuntosSplitFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Observation is tied to the fragment's view lifecycle, so the states from this delete
        // call stop being handled once the view is destroyed.
        fragment.cartViewModel.deleteLineItems(cartProducts).observe(
            fragment.viewLifecycleOwner
        ) {
            handleDeleteMultipleItemsState(fragment, cartProducts, callback, it)
        }
    }

    private fun handleDeleteMultipleItemsState(
        fragment: CMRPuntosSplitFragment,
        cartProducts: List<CartProduct>,
        callback: () -> Unit,
        state: ResponseState<*>
    ) {
        when (state) {
            is ResponseState.Loading -> {
                fragment.showProgressDialog()
            }
            is ResponseState.Success -> {
                // On success the dialog is dismissed. An empty cart leaves nothing to pay for, so
                // the cart screen is shown; otherwise the caller's continuation runs.
                fragment.dismissProgressDialog()
                // A response that is null or is not a FACartViewState also counts as empty here
                // and opens the cart instead of running the continuation.
                if ((state.response as? FACartViewState)?.cartProducts.isNullOrEmpty()) fragment.navigateToCart() else callback()
            }
            is ResponseState.Error -> {
                // The logged endpoint is the configured delete path, with the cartIdIdentifier
                // text replaced by the current cart id and matched case-sensitively.
                fragment.shippingAnalyticsHelper.logShippingErrorAnalytics(
                    fragment.cartViewModel.catalystConfigData.deleteMultipleItems.replace(
                        fragment.cartViewModel.cartIdIdentifier, fragment.cartViewModel.fetchCartId(), false),
                    state.errorType.toString(), state.errorType.error.message,
                    state.httpErrorCode.toString(),
                    "checkout: payment", ContextData.PageName.PAYMENT)

                // After a successful login, the same products and continuation are passed to
                // deleteMultipleItems again; cancelling the login goes to the home screen instead.
                if (state.errorType == ErrorType.UNAUTHORIZED) {
                    fragment.loginAndContinue(
                        onLoggedIn =
                        DeleteMultipleItemsRetryAfterLogin(fragment, cartProducts, callback),
                        onCancel =
                        DeleteMultipleItemsNavigateHome(fragment)
                    )
                } else {
                    fragment.dismissProgressDialog()
                    val message = state.errorType.error.message
                    fragment.showToast(R.string.unknown_error)
                    fragment.checkoutLoggerHelper.e("Delete Multiple Items Error : ", message)
                    // The toast is always shown, but the retry dialog follows only when
                    // checkForMalformedCartError returns false; retrying reruns
                    // deleteMultipleItems with the same arguments.
                    if(!fragment.checkForMalformedCartError(state.errorBody)){
                        showErrorWithRetry(
                            fragment.requireContext(),
                            DeleteMultipleItemsRetry(fragment, cartProducts, callback),
                            cartId = fragment.coreUserProfileHelper.getCartId(),
                            updatedDate = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                    }
                }
            }
        }
    }
}
