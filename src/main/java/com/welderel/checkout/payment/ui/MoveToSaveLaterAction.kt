/*
 * Moves the given cart products to save-for-later through the fragment's cart view model and
 * reacts to each response state it emits. Loading shows a progress dialog. Success hides the
 * dialog, then navigates to the cart when no products remain or otherwise runs the callback. Every
 * error is first logged to shipping analytics. Unauthorized errors request login and then call the
 * fragment's moveToSaveLater again with the same products and callback. Other errors hide the
 * dialog, check the error body for a malformed cart and show a generic toast.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.LiveData
import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

/**
 * action invoking move to save later.
 * navigates to the cart when no products are left,
 * otherwise invokes the given callback.
 */
internal class MoveToSaveLaterAction(
    private val fragment: CMRPuntosSplitFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val data: LiveData<ResponseState<FACartViewState>> =
            fragment.cartViewModel.moveToSaveLater(cartProducts)
        // The observer is bound to the fragment's view lifecycle; states not matched below are
        // ignored.
        data.observe(fragment.viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> {
                    fragment.showProgressDialog()
                }
                is ResponseState.Success<*> -> {
                    fragment.dismissProgressDialog()
                    // The success payload is cast to FACartViewState; a count of 0 means moving
                    // these products emptied the cart.
                    if ((result.response as FACartViewState).cartDetail
                            .totalProductsQuantityCount == 0
                    ) {
                        fragment.navigateToCart()
                    } else {
                        callback.invoke()
                    }
                }
                is ResponseState.Error -> {
                    // The logged endpoint is the configured moveToSaveLater template with the cart
                    // id placeholder replaced by the current cart id, matched case-sensitively.
                    fragment.shippingAnalyticsHelper.logShippingErrorAnalytics(
                        fragment.cartViewModel.catalystConfigData.moveToSaveLater.replace(
                            fragment.cartViewModel.cartIdIdentifier,
                            fragment.cartViewModel.fetchCartId(),
                            false
                        ),
                        result.errorType.toString(),
                        result.errorType.error.message,
                        result.httpErrorCode.toString(),
                        "checkout: payment",
                        ContextData.PageName.PAYMENT
                    )

                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        // Cancelling the login sends the user home instead of retrying.
                        fragment.loginAndContinue(
                            onLoggedIn = {
                                fragment.moveToSaveLater(cartProducts, callback)
                            },
                            onCancel = {
                                fragment.navigateToHome()
                            }
                        )
                    } else {
                        fragment.dismissProgressDialog()
                        fragment.checkForMalformedCartError(result.errorBody)
                        val mErrorMessage = result.errorType.error.message
                        // The user sees only the generic unknown_error text; the server message
                        // goes to the log.
                        fragment.showToast(R.string.unknown_error)
                        fragment.checkoutLoggerHelper.e("SaveForLater Error : ", mErrorMessage)
                    }
                }
                else -> {} // no op
            }
        }
    }
}
