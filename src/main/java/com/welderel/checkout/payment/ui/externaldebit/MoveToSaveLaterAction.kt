/*
 * Moves the given cart products to save-for-later and reacts to each response state while the
 * fragment's view lifecycle is active. Loading shows a progress dialog. Success dismisses it and
 * then either opens the cart or runs the caller's callback. An error is first reported to
 * analytics and is then handled by whether the user must log in again.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

internal class MoveToSaveLaterAction(
    private val fragment: ExternalDebitCardListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.moveToSaveLater(cartProducts)
            .observe(fragment.viewLifecycleOwner) { responseState ->
                when (responseState) {
                    is ResponseState.Loading -> fragment.showProgressDialog()
                    is ResponseState.Success -> {

                        fragment.dismissProgressDialog()
                        // If the cart is empty after the move, the cart screen opens and the
                        // callback is skipped. For example, moving the only 2 units leaves 0 and
                        // navigates, while moving 2 of 5 leaves 3 and runs callback.
                        if (responseState.response.cartDetail.totalProductsQuantityCount == 0) {
                            fragment.navigateToCart()
                        } else callback()

                    }

                    is ResponseState.Error -> {
                        // The error flow is the configured moveToSaveLater value with its
                        // cartIdIdentifier token replaced by the current cart id.
                        fragment.checkoutAnalyticsHelper.logShippingErrorAnalytics(
                            errorFlow = fragment.cartViewModel.catalystConfigData.moveToSaveLater.replace(
                                fragment.cartViewModel.cartIdIdentifier,
                                fragment.cartViewModel.fetchCartId()
                            ),
                            errorCode = responseState.errorType.toString(),
                            errorDescription = responseState.errorType.error.message,
                            httpCode = responseState.httpErrorCode.toString(),
                            errorScreen = "checkout: payment",
                            ContextData.PageName.PAYMENT
                        )
                        // On UNAUTHORIZED the progress dialog is left showing, and the same
                        // products and callback are handed to the login-success handler.
                        if (responseState.errorType == ErrorType.UNAUTHORIZED) {
                            fragment.loginAndContinue(
                                onLoginSuccess = MoveToSaveLaterLoginSuccess(
                                    fragment,
                                    cartProducts,
                                    callback
                                ),
                                onLoginFailure = MoveToSaveLaterLoginFailure(fragment)
                            )
                        } else {
                            // Any other error dismisses the dialog, has the error body checked for
                            // a malformed cart, shows a generic toast and logs the message.
                            fragment.dismissProgressDialog()
                            fragment.checkForMalformedCartError(responseState.errorBody)
                            fragment.showToast(R.string.unknown_error)
                            fragment.checkoutLoggerHelper.e(
                                "SaveForLater Error : ",
                                responseState.errorType.error.message
                            )
                        }
                    }
                }
            }
    }

}
