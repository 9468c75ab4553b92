/*
 * Reserves a delivery group for the payment experience and reacts to each LiveData state on the
 * fragment's view lifecycle. Loading shows the progress dialog. An error dismisses it and is
 * routed by error type and first error code to login, the cart, a promise-expiry alert or a retry
 * dialog. Success dismisses it, may start a device fingerprint session, then either shows
 * reservation alerts or runs createOrderCallback. Retries and post-login attempts go back through
 * the fragment's reserveDeliveryGroup, carrying the same callback.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.base.utils.headers.Experience
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showPromiseIDExpiryAlert

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import core.mobile.shipping.viewstate.ReservationType

/**
 * deliveryGroup goes unchanged to the reservation call; createOrderCallback runs only on a
 * reserved status with no alerts.
 */
internal class ReserveDeliveryGroupAction(
    private val fragment: SplitPaymentFragment,
    private val deliveryGroup: String,
    private val createOrderCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Each invoke starts a new request with a new observer tied to viewLifecycleOwner, so
        // updates stop once the fragment's view is destroyed.
        fragment.shippingViewModel.reserveDeliveryGroup(deliveryGroup, Experience.PAYMENT)
            .observe(fragment.viewLifecycleOwner) {
                when (it) {
                    is ResponseState.Error -> {
                        fragment.dismissProgressDialog()
                        // Code of the first error entry, or null when errorBody is empty; a null
                        // code can only reach the login or generic branches.
                        val promiseIdApiResponse = it.errorBody.getOrNull(0)?.code
                        // Unauthorized wins over any code: login success retries the reservation,
                        // cancelling goes home.
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            fragment.loginAndContinue(
                                onLoginSuccess = ReserveRetryOnUnauthorized(fragment, createOrderCallback),
                                onLoginCancel = NavigateHomeAction(fragment)
                            )
                        } else if (it.httpErrorCode == 404 && promiseIdApiResponse == "RESOURCE_NOT_EXISTS") {
                            // Needs both HTTP 404 and RESOURCE_NOT_EXISTS; for example, a 404
                            // carrying RESOURCE_CONFLICT falls through and shows the expiry alert
                            // instead.
                            fragment.navigateToCart()
                        } else if (promiseIdApiResponse == "RESOURCE_CONFLICT" ||
                            promiseIdApiResponse == "SHIPPING_AGGREGATOR_PROMISE_NOT_FOUND" ||
                            promiseIdApiResponse == "SHIPPING_AGGREGATOR_SLOT_VALIDATION_ERROR"
                            || promiseIdApiResponse == "CHECKOUT_PROMISE_ID_MISMATCH" ||
                            promiseIdApiResponse == "CHECKOUT_PROMISE_EXPIRY"
                        ) {
                            fragment.apply {
                                // Any of these five codes, whatever the HTTP status, shows the
                                // expiry alert; its callback finishes the activity with a result.
                                showPromiseIDExpiryAlert(
                                    requireContext(),
                                    cartId = coreUserProfileHelper.getCartId(),
                                    currentDateTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                                    callback = FinishWithResultAction(fragment)
                                )
                            }
                        } else {
                            // Every other error is logged under the fragment's class name and
                            // offered as a retry with the same callback.
                            fragment.checkoutLoggerHelper.e(
                                SplitPaymentFragment::class.java.simpleName,
                                it.errorType.name
                            )
                            showErrorWithRetry(
                                fragment.context,
                                ReserveRetryOnError(fragment, createOrderCallback),
                                cartId = fragment.coreUserProfileHelper.getCartId(),
                                currentDateTime = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                            )
                        }
                    }
                    is ResponseState.Loading ->
                        fragment.showProgressDialog()
                    is ResponseState.Success -> {
                        fragment.dismissProgressDialog()
                        val response = it.response as FAReservedDeliverygroupViewState
                        // Starts a fingerprint session only when marketplace checkout is off and a
                        // reservation number came back; it never blocks order creation.
                        if (!fragment.checkoutFeatureFlagHelper.isMarketPlaceCheckoutEnabled() && response.reservationNumber.isNotEmpty()) {
                            fragment.trustDefenderManager.getFingerPrintSessionId(
                                response.reservationNumber,
                                fragment.checkoutFirebaseHelper.cyberSourceConfig()
                            )
                        }
                        // Alerts take precedence: when any are present, the popup is shown and
                        // createOrderCallback is not called here, even if the status is reserved.
                        if (response.alertList.isNotEmpty()) {
                            fragment.showReservationAlertPopup(
                                response.alertList,
                                response.reservedDeliveryGroup
                            )
                        } else {
                            // Only the reserved status proceeds to order creation; any other
                            // status shows a generic error toast.
                            if (response.reservationStatus == ReservationType.STATUS_RESERVED.status) {
                                createOrderCallback.invoke()
                            } else {
                                fragment.showToast(R.string.unknown_error)
                            }
                        }
                    }
                }
            }
    }


}
