/*
 * Places the order for the split payment and turns each response state into navigation or a
 * dialog. The selected option and method ids are held so they can be forwarded to order
 * confirmation, the PSP delete-card popup and the retry action. On error, checks run in a fixed
 * order: unauthorised login, reservation alerts, a 404 for a missing cart, malformed cart, PSP
 * card errors, other PSP codes, and finally a generic retry dialog. Each early exit returns from
 * the observer, so later handlers never run.
 */
package com.welderel.checkout.payment.ui.split

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState

class CreateOrderAction(
    private val fragment: SplitPaymentFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String
) : () -> Unit {
    override fun invoke() {
        // The order is requested with null as its first argument plus the guest save headers and
        // the context; the result is observed on the view lifecycle.
        fragment.paymentViewModel.createOrder(
            null,
            fragment.headerMapSaveGuest,
            fragment.requireContext()
        ).observe(fragment.viewLifecycleOwner, Observer { responseState ->
            when (responseState) {
                is ResponseState.Loading -> {
                    fragment.showProgressDialog()
                }
                is ResponseState.Success -> {
                    // Success clears the reservation flag that a successful commit step sets to
                    // true.
                    fragment.isReservationAPICalled = false
                    fragment.checkoutLoggerHelper.i(
                        "Payment",
                        " Order API Success : ${responseState.response}"
                    )
                    fragment.dismissProgressDialog()
                    // The cast assumes a success always carries a CreateOrderResponseViewState.
                    // The coupon id is read from the view model at the moment of navigation.
                    fragment.navigateToOrderConfirmation(
                        responseState.response as CreateOrderResponseViewState,
                        selectedPaymentOptionId,
                        selectedPaymentMethodId,
                        fragment.paymentViewModel.getCouponId()
                    )
                }
                is ResponseState.Error -> {

                    fragment.dismissProgressDialog()

                    // An unauthorised error prompts login with continue and cancel callbacks and
                    // skips every later check, including handleErrorViewState.
                    if (responseState.errorType == ErrorType.UNAUTHORIZED) {
                        fragment.loginAndContinue(
                            action = LoginContinueAction(fragment),
                            cancelAction = LoginCancelAction(fragment)
                        )
                        return@Observer
                    }

                    // Any reservation alert outranks all error-code handling. The popup receives
                    // the alerts, null and true.
                    if (!responseState.reservationAlerts.isEmpty()) {
                        fragment.showReservationAlertPopup(
                            responseState.reservationAlerts, null,
                            true
                        )
                        return@Observer
                    } else {
                        // Only a 404 whose first error entry has code RESOURCE_NOT_EXISTS goes to
                        // the cart; any other 404 falls through to the checks below.
                        if (responseState.httpErrorCode == 404) {
                            val errorBody = responseState.errorBody.firstOrNull()
                            // The cart no longer exists, so send the user back to the cart
                            if (errorBody?.code == "RESOURCE_NOT_EXISTS") {
                                fragment.navigateToCart()
                                return@Observer
                            }
                        }
                    }
                    //Handle Malformed Cart error here if present
                    var title = R.string.error_we_are_sorry
                    // These defaults feed the final generic dialog unless an error code below
                    // replaces them.
                    var subtitle = R.string.error_payment_not_charged_title
                    var cta = R.string.retry
                    // With an empty error body all code checks are skipped, and the generic dialog
                    // shows the default texts.
                    if (responseState.errorBody.isNotEmpty()) {

                        // A true result ends handling with no dialog and no handleErrorViewState
                        // call.
                        if (fragment.checkForMalformedCartError(
                                responseState.errorBody
                            )
                        ) return@Observer

                        //Gift card pin code check
                        val giftCardResponse =
                            responseState.errorBody.find { it.code == "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE" }
                        // find matches the gift-card code in any entry of the error body, not only
                        // the first.
                        if (giftCardResponse != null) {
                            title = R.string.gift_card_title
                            subtitle = R.string.gift_card_security_error
                            cta = R.string.acept
                        }

                        //Payment errors
                        val paymentResponse =
                            responseState.errorBody.find { it.code == "CHECKOUT_PAYMENT_ERROR" }
                        // This is checked after the gift-card case, so if both codes are present,
                        // these payment texts win.
                        if (paymentResponse != null) {
                            title = R.string.error_we_are_sorry
                            subtitle = R.string.problem_processing_payment
                            cta = R.string.change_method_payment
                        }

                        //PSP errors
                        val pspCode =
                            responseState.errorBody.firstOrNull()?.code
                        // Only the first entry's code is tested for a PSP card error, unlike the
                        // find lookups above, which scan every entry.
                        if (PaymentUtil.checkPSPCardError(pspCode)) {
                            // The bundle passes both selected ids under fixed keys to the
                            // delete-card popup, together with the cart id, a formatted timestamp
                            // and the source.
                            val getCustomDataObject = bundleOf().apply {
                                putString(
                                    "SELECTED_PAYMENT_OPTION_ID",
                                    selectedPaymentOptionId
                                )
                                putString(
                                    "SELECTED_PAYMENT_METHOD_ID",
                                    selectedPaymentMethodId
                                )
                            }
                            PaymentUtil.showDeleteCardPopup(
                                fragment.coreUserProfileHelper.cartId,
                                fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                                getCustomDataObject,
                                pspCode,
                                DeleteCardConfirmAction(fragment),
                                DeleteCardCancelAction(fragment),
                                fragment.paymentViewModel.viewDataHolder.source,
                                fragment.requireContext()
                            )
                            return@Observer
                        }
                        else {
                            // For other PSP codes, the dialog's title, message and button text all
                            // come from the lookup result. An empty message falls through to the
                            // generic dialog.
                            val pspErrorHolder = fragment.checkForPSPErrorCodes(
                                responseState.errorBody,
                                fragment.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                fragment.requireContext()
                            )
                            if (pspErrorHolder.message.isNotEmpty()) {
                                fragment.requireContext().showErrorWithRetry(
                                    actionRetry = PspErrorRetryAction(
                                        responseState,
                                        fragment
                                    ),
                                    retryCtaTxt = "${fragment.getString(pspErrorHolder.buttonTextId)}",
                                    titleResource = pspErrorHolder.titleId,
                                    subTxt = pspErrorHolder.messageId,
                                    actionCancel = PspErrorCancelAction(
                                        responseState,
                                        fragment
                                    ),
                                    cartId = fragment.coreUserProfileHelper.cartId,
                                    eventTime = fragment.checkoutUtility.getCurrentDateAndTime(
                                        "MMMM dd, yyyy HH:mm:ss"
                                    )
                                )
                                return@Observer
                            }
                        }
                    }
                    // The generic dialog uses the title, subtitle and button text chosen above.
                    // Retry rebuilds a CreateOrderRetryAction from this error state and both ids.
                    fragment.requireContext().showErrorWithRetry(
                        actionRetry = CreateOrderRetryAction(
                            responseState,
                            fragment,
                            selectedPaymentOptionId,
                            selectedPaymentMethodId
                        ),
                        retryCtaTxt = "${fragment.getString(cta)}",
                        titleResource = title,
                        subTxt = subtitle,
                        actionCancel = CreateOrderCancelAction(fragment),
                        cartId = fragment.coreUserProfileHelper.cartId,
                        eventTime = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                    )
                    // This is reached only when no branch above returned, so every early exit
                    // skips this call.
                    fragment.handleErrorViewState(responseState)
                }
            }
        })
    }
}
