/*
 * Reserves a delivery group for the payment experience and routes the outcome. Invoking it starts
 * the request and observes the result on the fragment's view lifecycle, showing a progress dialog
 * while loading and dismissing it on success or error. A success shows its alerts, runs
 * createOrderCallback when the status is reserved, or shows a generic error toast. Errors are
 * checked in order: general shipping codes, reservation alerts, malformed cart, unauthorized,
 * missing resource, promise expiry, then a logged retry dialog.
 */
package com.welderel.checkout.payment.ui

import com.welderel.base.utils.headers.Experience
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showPromiseIDExpiryAlert
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import cl.obmetro.shipping.viewstate.ReservationType

internal class ReserveDeliveryGroupObserver(
    private val fragment: PaymentOptionsListFragment,
    private val deliveryGroupId: String,
    private val createOrderCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Each invoke issues a new request and registers a new observer, which lives until the
        // fragment's view lifecycle is destroyed.
        fragment.shippingViewModel.reserveDeliveryGroup(deliveryGroupId, Experience.PAYMENT)
            .observe(fragment.viewLifecycleOwner) { reserveGroup ->
                if (reserveGroup is ResponseState.Loading) {
                    fragment.showProgressDialog()
                } else if (reserveGroup is ResponseState.Success) {
                    fragment.dismissProgressDialog()
                    val reservationNumber =
                        (reserveGroup.response as FAReservedDeliverygroupViewState).reservationNumber
                    // The fingerprint session is requested only when marketplace checkout is off
                    // and a reservation number came back; an empty number skips it.
                    if (!fragment.checkoutFeatureFlagHelper.isMarketPlaceCheckoutEnabled() && reservationNumber.isNotEmpty()) {
                        fragment.trustDefenderManager.getFingerPrintSessionId(
                            (reserveGroup.response as FAReservedDeliverygroupViewState).reservationNumber,
                            fragment.checkoutFirebaseHelper.cyberSourceConfig()
                        )
                    }

                    // Alerts take priority over status: a reserved group that also carries alerts
                    // goes to the popup, not straight to order creation.
                    if ((reserveGroup.response as FAReservedDeliverygroupViewState).alertList.isNotEmpty()) {
                        fragment.showReservationAlertPopup(
                            (reserveGroup.response as FAReservedDeliverygroupViewState).alertList,
                            (reserveGroup.response as FAReservedDeliverygroupViewState).reservedDeliveryGroup,
                        )
                    } else if ((reserveGroup.response as FAReservedDeliverygroupViewState).reservationStatus == ReservationType.STATUS_RESERVED.status) {
                        createOrderCallback()
                    } else {
                        fragment.showToast(R.string.unknown_error)
                    }
                } else if (reserveGroup is ResponseState.Error) {
                    fragment.dismissProgressDialog()
                    // Only the first error body entry's code is used; an empty body gives a null
                    // code.
                    val errorCode = reserveGroup.errorBody.firstOrNull()?.code
                    when {
                        // General shipping errors are checked before reservation alerts, so they
                        // win even when alerts are present.
                        PaymentUtil.hasGeneralShippingError(errorCode = errorCode) -> {
                            fragment.showReservationAlertPopup(generalShippingErrorCode = errorCode)
                        }

                        else -> {

                            if (reserveGroup.reservationAlerts.isNotEmpty()) {
                                fragment.showReservationAlertPopup(reserveGroup.reservationAlerts)
                            } else if (!fragment.checkForMalformedCartError(reserveGroup.errorBody)) {
                                when {
                                    // Unauthorized users log in and then repeat the reservation
                                    // with the same callback; backing out of login goes home.
                                    reserveGroup.errorType == ErrorType.UNAUTHORIZED -> {
                                        fragment.loginAndContinue(
                                            loginSuccess = {
                                                fragment.reserveDeliveryGroup(createOrderCallback)
                                            },
                                            backPressed = {
                                                fragment.navigateToHome()
                                            }
                                        )
                                    }

                                    // A 404 with another code, or this code with another status,
                                    // falls through to the later branches.
                                    reserveGroup.httpErrorCode == 404 && errorCode == "RESOURCE_NOT_EXISTS" -> {
                                        fragment.navigateToCart()
                                    }

                                    // Both codes show the promise-expiry alert with the cart id
                                    // and a formatted current time.
                                    errorCode == "RESOURCE_CONFLICT" || errorCode == "CHECKOUT_PROMISE_EXPIRY" -> {
                                        fragment.requireContext()
                                            .showPromiseIDExpiryAlert(
                                                cartId = fragment.coreUserProfileHelper.getCartId(),
                                                currentTime = fragment.checkoutUtility.getCurrentDateAndTime(
                                                    "MMMM dd, yyyy HH:mm:ss"
                                                ),
                                            ) {
                                                // When the alert's action runs, the activity, if
                                                // still attached, finishes with result code 510 for
                                                // its caller.
                                                fragment.activity?.apply {
                                                    setResult(510)
                                                    finish()
                                                }
                                            }
                                    }

                                    else -> {
                                        // Only errors no earlier branch handled are logged, tagged
                                        // with the fragment's class name and the error type.
                                        fragment.checkoutLoggerHelper.e(
                                            PaymentOptionsListFragment::class.java.simpleName,
                                            reserveGroup.errorType.name
                                        )
                                        // Retry calls the fragment's reserveDeliveryGroup again
                                        // with the same createOrderCallback.
                                        fragment.context.showErrorWithRetry(
                                            retryClicked = {
                                                fragment.reserveDeliveryGroup(createOrderCallback)
                                            },
                                            cartId = fragment.coreUserProfileHelper.getCartId(),
                                            currentTime = fragment.checkoutUtility.getCurrentDateAndTime(
                                                "MMMM dd, yyyy HH:mm:ss"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
