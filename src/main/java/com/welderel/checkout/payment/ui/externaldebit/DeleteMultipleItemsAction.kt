/*
 * Runs a cart line deletion from the payment screen and maps each emitted response state to UI
 * work on the fragment. Loading shows a progress dialog and success dismisses it. Errors are
 * logged to analytics, then routed either to login or to a toast with an optional retry dialog.
 * Every retry action built here captures the same product list and callback, so a retried deletion
 * finishes the same way as the first attempt.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.checkout.R
import com.welderel.checkout.base.analytic.ContextData
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState

/**
 * Deletes the given cart lines and reacts to each response state. After a deletion that leaves
 * lines in the cart the callback runs; it is also handed on to the retry actions.
 */
internal class DeleteMultipleItemsAction(
    private val fragment: ExternalDebitCardListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        fragment.cartViewModel.deleteLineItems(
            cartProducts,
        ).observe(fragment.viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> fragment.showProgressDialog()
                is ResponseState.Success -> {
                    fragment.dismissProgressDialog()
                    // When the returned cart has no lines left, the user is sent to the cart and
                    // the callback does not run.
                    if (it.response.cartProducts.isEmpty()) fragment.navigateToCart() else callback()
                }
                is ResponseState.Error -> {
                    // The logged endpoint is the configured delete URL with each occurrence of the
                    // cart ID identifier replaced by the fetched cart ID, matched
                    // case-sensitively.
                    fragment.checkoutAnalyticsHelper.logShippingErrorAnalytics(
                        fragment.cartViewModel.getCatalystConfigData().deleteMultipleItems
                            .replace(
                                fragment.cartViewModel.getCartIdIdentifier(),
                                fragment.cartViewModel.fetchCartId(),
                                false,
                            ),
                        it.errorType.toString(),
                        it.errorType.error.message,
                        it.httpErrorCode.toString(),
                        "checkout: payment",
                        ContextData.PageName.PAYMENT,
                    )
                    // An unauthorized error hands control to loginAndContinue with a retry
                    // carrying the same products and callback plus a home fallback; the progress
                    // dialog is not dismissed on this path.
                    if (it.errorType == ErrorType.UNAUTHORIZED) {
                        fragment.loginAndContinue(
                            retry = DeleteMultipleItemsRetry(
                                fragment = fragment,
                                cartProducts = cartProducts,
                                callback = callback,
                            ),
                            navigateToHome = DeleteMultipleItemsNavigateToHome(
                                fragment = fragment,
                            ),
                        )
                        // Returns from the observer lambda only, skipping the toast, log and retry
                        // dialog below.
                        return@observe
                    }
                    fragment.dismissProgressDialog()
                    val errorType = it.errorType.error
                    fragment.showToast(R.string.unknown_error)
                    fragment.checkoutLoggerHelper.e("Delete Multiple Items Error : ", errorType.message)
                    // The toast and log above run for every non-unauthorized error, but the retry
                    // dialog appears only when checkForMalformedCartError returns false for the
                    // error body.
                    if (!fragment.checkForMalformedCartError(it.errorBody)) {
                        showErrorWithRetry(
                            context = fragment.requireContext(),
                            retryAction = DeleteMultipleItemsRetryWithError(
                                fragment = fragment,
                                triggeredList = cartProducts,
                                callback = callback,
                            ),
                            userId = fragment.coreUserProfileHelper.getCartId(),
                            dataTime = fragment.checkoutUtility.getCurrentDateAndTime(
                                "MMMM dd, yyyy HH:mm:ss",
                            )
                        )
                    }
                }
            }
        }
    }
}
