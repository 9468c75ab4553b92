/*
 * Calls cartViewModel.moveToSaveLater with the stored products and observes the returned stream
 * against the fragment's view lifecycle, so updates stop arriving once the view is destroyed.
 * Loading shows the progress dialog. Success dismisses it and then either navigates to the cart or
 * runs the callback. Error logs analytics first, then either re-authenticates and retries
 * (UNAUTHORIZED) or shows a toast and logs the message.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

// ── moveToSaveLater response observer ────────────────────────────────────────

internal class MoveToSaveLaterObserver(
    private val fragment: SplitPaymentFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.moveToSaveLater(cartProducts).observe(fragment.viewLifecycleOwner) { responseState ->
            when (responseState) {
                is ResponseState.Loading -> fragment.showProgressDialog()
                is ResponseState.Success -> {
                    fragment.dismissProgressDialog()
                    // The response is cast to FACartViewState, and any other type would throw. A
                    // total quantity of 0 sends the user to the cart, and the callback is skipped.
                    if ((responseState.response as FACartViewState).cartDetail.totalProductsQuantityCount == 0) {
                        fragment.navigateToCart()
                    } else callback()
                }
                is ResponseState.Error -> {
                    // The logged endpoint is the moveToSaveLater config string with
                    // cartIdIdentifier replaced by the current fetchCartId() value.
                    fragment.checkoutAnalyticsHelper.logShippingErrorAnalytics(
                        fragment.cartViewModel.catalystConfigData.moveToSaveLater.replace(
                            fragment.cartViewModel.cartIdIdentifier, fragment.cartViewModel.fetchCartId()
                        ),
                        responseState.errorType.toString(),
                        responseState.errorType.error.message,
                        responseState.httpErrorCode.toString(),
                        "checkout: payment", ContextData.PageName.PAYMENT
                    )
                    // The progress dialog is left open on this path. A successful login reruns
                    // moveToSaveLater with the same products and callback, and a failed login
                    // navigates home.
                    if (responseState.errorType == ErrorType.UNAUTHORIZED) {
                        fragment.loginAndContinue(
                            onSuccess = { fragment.moveToSaveLater(cartProducts, callback) },
                            onFailure = { fragment.navigateToHome() })
                    } else {
                        fragment.dismissProgressDialog()
                        val error = responseState.errorType.error.message
                        fragment.showToast(R.string.unknown_error)
                        fragment.checkoutLoggerHelper.e("SaveForLater Error : ", error)
                    }
                }
            }
        }
    }
}
