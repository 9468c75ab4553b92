/*
 * Starts the move-to-save-later request for the given cart products and reacts to each response
 * state while the fragment's view lifecycle is active. Loading shows a progress dialog. Success
 * dismisses it, then either returns to the cart when no products remain or runs the callback.
 * Errors are logged to analytics. An unauthorized error starts login, which retries the same move
 * on success or goes home on back press. Other errors clear the dialog, check for a malformed
 * cart, show a toast and log the message.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

internal class PaymentOptionsMoveToSaveLaterAction(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.moveToSaveLater(cartProducts).observe(fragment.viewLifecycleOwner) { cartViewModel ->
            if (cartViewModel is ResponseState.Loading) {
                fragment.showProgressDialog()
            } else if (cartViewModel is ResponseState.Success) {
                fragment.dismissProgressDialog()
                // For example, moving the last remaining product leaves a quantity count of 0, so
                // the user is sent back to the cart instead of staying on payment.
                if (cartViewModel.response.cartDetail.totalProductsQuantityCount == 0) {
                    fragment.navigateToCart()
                } else {
                    callback()
                }
            } else if (cartViewModel is ResponseState.Error) {
                fragment.checkoutShippingAnalyticsHelper.logShippingErrorAnalytics(
                    fragment.cartViewModel.catalystConfigData.moveToSaveLater.replace(fragment.cartViewModel.cartIdIdentifier, fragment.cartViewModel.fetchCartId()),
                    cartViewModel.errorType.toString(),
                    cartViewModel.errorType.error.message,
                    cartViewModel.httpErrorCode.toString(),
                    "checkout: payment",
                    ContextData.PageName.PAYMENT,
                )
                if (cartViewModel.errorType == ErrorType.UNAUTHORIZED) {
                    fragment.loginAndContinue(
                        loginSuccess = SaveLaterRetryAfterLogin(fragment, cartProducts, callback),
                        backPressed = SaveLaterNavigateHome(fragment),
                    )
                } else {
                    fragment.dismissProgressDialog()
                    fragment.checkForMalformedCartError(cartViewModel.errorBody)
                    val error = cartViewModel.errorType.error.message
                    fragment.showToast(R.string.unknown_error)
                    fragment.checkoutLoggerHelper.e("SaveForLater Error : ", error)
                }
            }
        }
    }
}
