/*
 * Starts order creation through the fragment's payment view model and reacts to each response
 * state it observes. On success it resets the reservation flag, closes any showing cart-lock
 * dialog and navigates either to the PSE web view or to the confirmation screen. On error it picks
 * one outcome in a fixed order: unauthorised handling, reservation alerts, missing cart, recreated
 * or purged cart, then a chain of code checks that each show a dialog and return, ending in a
 * generic retry dialog. The selected option id, method id and card source are passed on to the
 * preferred-payment check, the card popups and the error and retry actions.
 */
package com.welderel.checkout.payment.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showCouponRedemptionAlert
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showNotActiveCardPopUp
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState

/**
 * Used as a zero-argument callback; each call sends a new createOrder request and attaches a new
 * observer to its result.
 */
internal class CreateOrderAction(
    private val fragment: PaymentOptionsListFragment,
    private val selectedPaymentOptionId: String,
    private val selectedPaymentMethodId: String,
    private val cardSource: String
) : Function0<Unit> {
    override fun invoke() {
        // Observing with the fragment's view lifecycle owner ties delivery of states to the
        // lifecycle of the fragment's view.
        fragment.paymentViewModel.createOrder(headerMap = fragment.headerMapCreateOrder, context = fragment.requireContext())
            .observe(
                fragment.viewLifecycleOwner
            ) {
                when (it) {
                    is ResponseState.Loading -> {
                        // The progress dialog shown here is dismissed at the start of both the
                        // success and the error branch.
                        fragment.showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        // The insufficient-funds and card-error paths below also reset this flag,
                        // while the other error paths leave it unchanged.
                        fragment.isReservationAPICalled = false
                        fragment.checkoutLoggerHelper.i(
                            "Payment",
                            " Order API Success : " + it.response
                        )
                        fragment.dismissProgressDialog()
                        // This bundle is built on every success but is only passed on in the
                        // non-PSE branch.
                        val bundle = bundleOf(
                            "orderId" to (it.response as CreateOrderResponseViewState).orderNumber,
                            "key_preferred_address" to fragment.paymentViewModel.preferredAddressID,
                            "should_show_preferred_payment" to fragment.paymentViewModel.getShouldShowPreferredPaymentSwitch(
                                selectedPaymentOptionId,
                                selectedPaymentMethodId
                            ),
                            "ARG_HEADER_HASHMAP_CC" to fragment.headerMapCreateOrder,
                            "coupon_id" to fragment.paymentViewModel.couponId,
                            "ARG_ANALYTICS_HASHMAP_PAYMENT" to fragment.paymentViewModel.paymentAnalyticsData,
                            "faPartialCartId" to (it.response as CreateOrderResponseViewState).partialCartId,
                            "cmr_quota_promotions" to fragment.paymentViewModel.cmrCreditCardPromotions,
                            "ext_cc_quota_promotions" to fragment.paymentViewModel.externalCreditCardPromotions,
                            "orderResponse" to it.response,
                            "deferred" to fragment.paymentViewModel.selectedCMRDetail.deferredMonth,
                            "CMR" to fragment.paymentViewModel.viewDataHolder.selectedOptionType.name
                        )

                        // The dialog is lateinit and may not have been created yet
                        val cartLockPopupDialog = try {
                            fragment.cartLockPopupDialog
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        // Dismissing only when the dialog is showing avoids dismissing one that is
                        // already closed.
                        if (cartLockPopupDialog != null && cartLockPopupDialog.isShowing) {
                            cartLockPopupDialog.dismiss()
                        }

                        // PSE orders go to a web view with the response's redirect URL instead of
                        // the confirmation screen.
                        if (fragment.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.PSE) {
                            // Null when there is no activity or no such extra; orEmpty turns
                            // either case into an empty string in the bundle.
                            val promiseId =
                                fragment.activity?.intent?.getStringExtra("promiseId")
                            val pseBundle = bundleOf(
                                "redirectUrl" to (it.response as CreateOrderResponseViewState).redirectUrl,
                                "paymentIntentId" to fragment.paymentViewModel.paymentIntentId,
                                "promiseId" to promiseId.orEmpty(),
                                "orderNumber" to (it.response as CreateOrderResponseViewState).orderNumber,
                                "orderResponse" to it.response
                            )
                            fragment.findNavController().navigate(R.id.action_paymentLandingPageFragment_to_pseWebViewFragment, pseBundle)
                        } else {
                            fragment.navController.navigate(
                                R.id.action_paymentLandingPageFragment_to_paymentConfirmationFragment,
                                bundle
                            )
                        }
                    }

                    is ResponseState.Error -> {
                        // Dismissed before any early return, so no error path leaves the progress
                        // dialog on screen.
                        fragment.dismissProgressDialog()
                        // Returning here skips handleErrorViewState, as does every return@observe
                        // below.
                        if (fragment.isUnauthorisedUser(it)) {
                            return@observe
                        }
                        // Reservation alerts take precedence over every error code in the body.
                        if (!it.reservationAlerts.isNullOrEmpty()) {
                            fragment.showReservationAlertPopup(it.reservationAlerts, isFromPlaceOrder = true)
                        } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                            // Reached only for a 404 whose first error entry has the code
                            // RESOURCE_NOT_EXISTS.
                            fragment.navigateToCart()
                        } else {
                            // From here on, most checks look only at the first entry's code; the
                            // gift-card and CHECKOUT_PAYMENT_ERROR checks search all entries.
                            val code = it.errorBody.firstOrNull()?.code
                            if (code == "CHECKOUT_CART_RECREATED" ||
                                code == "CHECKOUT_CART_PURGED"
                            ) {
                                // A recreated or purged cart gets its own dialog, and the branch
                                // returns before the payment-specific checks.
                                fragment.showCartErrorDialog(
                                    code,
                                    it.cartId.ifEmpty {
                                        ""
                                    }
                                )
                                return@observe
                            }
                            // Defaults for the generic dialog; the gift-card match and a non-empty
                            // PSP message can replace them before the not-active popup or the
                            // retry dialog uses them.
                            var titleText = R.string.error_we_are_sorry
                            var subTitleText = R.string.error_payment_not_charged_title
                            var btnText = R.string.retry
                            // When checkForMalformedCartError returns true, the whole chain below
                            // is skipped and only handleErrorViewState runs.
                            if (!fragment.checkForMalformedCartError(it.errorBody)) {
                                // A gift-card security error in any entry only swaps the texts;
                                // later branches still decide which dialog is shown, and a PSP
                                // message overrides these texts.
                                val giftCardError =
                                    it.errorBody.firstOrNull { it.code == "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE" }
                                if (giftCardError != null) {
                                    titleText = R.string.gift_card_title
                                    subTitleText = R.string.gift_card_security_error
                                    btnText = R.string.acept
                                }
                                // The alert texts come from the view model, built from the country
                                // code, the helper's coupon error config and this code.
                                if (it.errorBody.firstOrNull()?.code == "CHECKOUT_COUPON_LIMIT_EXHAUSTED") {
                                    val alertPair = fragment.paymentViewModel.getCouponRedemptionAlertValues(
                                        fragment.countryCode,
                                        fragment.checkoutFirebaseHelper.applyCouponErrorConfig(),
                                        it.errorBody.firstOrNull()?.code,
                                        fragment.requireContext()
                                    )
                                    // When the fragment has no context, no alert is shown, but the
                                    // branch still returns.
                                    fragment.context?.let {
                                        showCouponRedemptionAlert(
                                            it,
                                            alertPair.first,
                                            alertPair.second,
                                            fragment.faThemeFactory,
                                            fragment.layoutInflater,
                                            CreateOrderCouponAlertFirst(fragment = fragment),
                                            CreateOrderCouponAlertSecond(fragment = fragment)
                                        )
                                    }
                                    return@observe
                                }
                                // Matches this code in any entry, and the alert texts below are
                                // looked up from the matching entry's code.
                                val errorBody = it.errorBody.firstOrNull { it.code == "CHECKOUT_PAYMENT_ERROR" }
                                val errorBodyText = errorBody?.code
                                // errorBodyText is either null or exactly CHECKOUT_PAYMENT_ERROR,
                                // so this only tests whether any entry carries that code.
                                if (!errorBodyText.isNullOrEmpty()) {
                                    val alertPair = fragment.paymentViewModel.getCouponRedemptionAlertValues(
                                        fragment.countryCode,
                                        fragment.checkoutFirebaseHelper.applyCouponErrorConfig(),
                                        errorBodyText,
                                        fragment.requireContext()
                                    )
                                    // Both actions receive the error state and the current
                                    // selection, so either button can act on the same order
                                    // attempt.
                                    fragment.context?.let { context ->
                                        showCouponRedemptionAlert(
                                            context,
                                            alertPair.first,
                                            alertPair.second,
                                            fragment.faThemeFactory,
                                            fragment.layoutInflater,
                                            CreateOrderErrorAction6(
                                                it,
                                                fragment,
                                                selectedPaymentOptionId,
                                                selectedPaymentMethodId,
                                                cardSource
                                            ),
                                            CreateOrderErrorAction7(
                                                it,
                                                fragment,
                                                selectedPaymentOptionId,
                                                selectedPaymentMethodId,
                                                cardSource
                                            )
                                        )
                                    }
                                    return@observe
                                }
                                // The first entry's code, shared by the insufficient-funds,
                                // not-active, and card-error checks below.
                                val errorCode = it.errorBody.firstOrNull()?.code
                                // Insufficient funds gets its own popup, which receives the code,
                                // and does not use the title and button texts above.
                                if (PaymentUtil.checkPSPInsufficientFundsError(errorCode)) {
                                    fragment.isReservationAPICalled = false
                                    fragment.showInsufficientCardPopup(
                                        selectedPaymentOptionId,
                                        selectedPaymentMethodId,
                                        errorCode
                                    )
                                    return@observe
                                }
                                // The two flags tell the check whether the selected option is a
                                // CMR credit card or a BANCO_WELDEREL debit card.
                                val pspErrorMessageHolder = fragment.checkForPSPErrorCodes(
                                    it.errorBody,
                                    fragment.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                    fragment.requireContext(),
                                    fragment.paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                                )
                                // Example: a gift-card error together with a PSP code that yields
                                // a message ends with the PSP texts, not the gift-card texts.
                                if (pspErrorMessageHolder.message.isNotEmpty()) {
                                    subTitleText = pspErrorMessageHolder.messageId
                                    btnText = pspErrorMessageHolder.buttonTextId
                                    titleText = pspErrorMessageHolder.titleId
                                }
                                // This popup uses the texts as they stand after the gift-card and
                                // PSP overrides.
                                if (errorCode == "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD") {
                                    showNotActiveCardPopUp(
                                        fragment.requireContext(),
                                        CreateOrderErrorAction8(
                                            it,
                                            fragment,
                                            selectedPaymentOptionId,
                                            selectedPaymentMethodId,
                                            cardSource
                                        ),
                                        fragment.getString(btnText),
                                        titleText,
                                        subTitleText,
                                        CreateOrderErrorAction9(
                                            it,
                                            fragment,
                                            selectedPaymentOptionId,
                                            selectedPaymentMethodId,
                                            cardSource
                                        ),
                                        false,
                                        false,
                                        cartId = fragment.coreUserProfileHelper.getCartId(),
                                        currentDateAndTime = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                                        isFromCart = false
                                    )
                                    return@observe
                                }
                                // A 409 with first code RESOURCE_CONFLICT shows the cart-lock
                                // popup, which the success branch later dismisses if it is
                                // showing.
                                if (it.httpErrorCode == 409 && it.errorBody.firstOrNull()?.code == "RESOURCE_CONFLICT") {
                                    fragment.showCartLockPopup()
                                    return@observe
                                }
                                // The delete-card popup receives the code and does not use the
                                // title and button texts set above.
                                if (PaymentUtil.checkPSPCardError(errorCode)) {
                                    fragment.isReservationAPICalled = false
                                    fragment.showDeleteCardPopup(
                                        selectedPaymentOptionId,
                                        selectedPaymentMethodId,
                                        errorCode
                                    )
                                    return@observe
                                }
                                // Fallback when no earlier branch returned; this is the only
                                // dialog in the chain that is followed by handleErrorViewState.
                                showErrorWithRetry(
                                    fragment.requireContext(),
                                    CreateOrderRetry(
                                        it,
                                        fragment,
                                        selectedPaymentOptionId,
                                        selectedPaymentMethodId,
                                        cardSource
                                    ),
                                    fragment.getString(btnText),
                                    titleText,
                                    subTitleText,
                                    CreateOrderRetryIfNoInternetAction(
                                        it,
                                        fragment,
                                        selectedPaymentOptionId,
                                        selectedPaymentMethodId,
                                        cardSource
                                    ),
                                    false,
                                    false,
                                    cartId = fragment.coreUserProfileHelper.getCartId(),
                                    currentDateAndTime = fragment.checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                                    isFromCart = false
                                )
                            }
                            // Runs after a reservation alert, navigation to the cart, a
                            // malformed-cart result, or the generic retry dialog; every
                            // return@observe above skips it.
                            fragment.handleErrorViewState(it)
                        }
                    }
                }
            }
    }
}
