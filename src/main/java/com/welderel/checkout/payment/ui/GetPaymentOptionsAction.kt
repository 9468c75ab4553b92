/*
 * Shows the payment options screen by either re-rendering options already held in the shared
 * payment view model or fetching landing-page data and reacting to each response state. The
 * fragment and its paymentViewModel hold all state. The Success branch writes the option list and
 * intent id that later invocations read to pick the cache path. It then chooses a payment method
 * from the fallback, preferred, maintained-card or Puntos data and fires the open-payment
 * analytics event. On both paths, invoke finally shows a pending consent-failure dialog and
 * refreshes the promotion badge and options header.
 */
package com.welderel.checkout.payment.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.welderel.checkout.R
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState

// Shows the cached payment options or loads them from the payment landing page API
internal class GetPaymentOptionsAction(private val fragment: PaymentOptionsListFragment) : () -> Unit {

    /**
     * Picks the cache path or the network path using the condition below, then always runs the
     * consent-failure check and the badge and header refresh at the end, whichever path ran.
     */
    override fun invoke() {

        // Cached data is reused only when both the option list and the intent id are non-empty.
        // For example, a non-empty list with an empty intent id still triggers a fetch. The
        // Success branch writes both fields, so one completed load makes the next invocation take
        // this branch.
        if (fragment.paymentViewModel.optionsList.isNotEmpty() && fragment.paymentViewModel.paymentIntentId.isNotEmpty()) {
            if (fragment.checkoutFeatureFlagHelper.isCMRPuntosPaymentEnabled()) {
                fragment.showCmrPuntosBanner()
            }
            // The second argument is false here, while the fresh-load path below passes true for
            // the same list.
            fragment.setPaymentOptionsList(fragment.paymentViewModel.optionsList, false)
            fragment.observeConsentValidationListener()
            // With the sticky bottom sheet, the consent view in the main layout is used. Otherwise
            // that view is hidden and the one inside the payment bottom sheet is used. Either way
            // the fragment becomes the listener and the stored consent data is bound.
            if (fragment.isStickyPaymentBottomSheetEnabled()) {
                fragment.viewDataBinding?.paymentConsentView?.let {
                    it.setListener(fragment)
                    it.visibility = View.VISIBLE
                    it.setData(
                        fragment.paymentViewModel.consentData,
                        fragment.checkoutUtility
                    )
                }
            } else {
                fragment.viewDataBinding?.paymentConsentView?.visibility = View.GONE

                fragment.viewDataBinding?.paymentBottomSheet?.binding?.bottomsheetConsentView?.let {
                    it.setListener(fragment)
                    it.visibility = View.VISIBLE
                    it.setData(
                        fragment.paymentViewModel.consentData,
                        fragment.checkoutUtility
                    )
                }

            }
            // The invoice request button is greyed when factura is explicitly false or a
            // marketplace item is in the cart. A null factura value does not match == false, so it
            // alone leaves the button unchanged.
            if (fragment.paymentViewModel.isFacturaEnabled.value == false || fragment.paymentViewModel.isMarketPlaceItemInCart) fragment.viewDataBinding?.layoutInvoiceRoot?.btnRequest?.background =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_grey_corner_curved_filled
                )
        } else {
            // Each emission of the landing-page request runs this callback, which is bound to the
            // fragment's view lifecycle, so updates stop when the view is destroyed.
            fragment.paymentViewModel.getPaymentLandingPageData(fragment.headerMapSaveExternalCC)
                .observe(fragment.viewLifecycleOwner) { responseState ->
                    when (responseState) {
                        is ResponseState.Loading -> {
                            // While loading, the coupon view and invoice details are hidden. In
                            // sticky mode the payment sheet, continue-payment layout and consent
                            // view are also hidden. The Success branch makes them visible again.
                            fragment.showProgressDialog()
                            if (fragment.isStickyPaymentBottomSheetEnabled()) {

                                fragment.viewDataBinding?.llPaymentBtmsheet?.visibility = View.GONE
                                fragment.viewDataBinding?.layoutContinuePayment?.root?.visibility =
                                    View.GONE
                                fragment.viewDataBinding?.paymentConsentView?.visibility =
                                    View.GONE

                            }
                            fragment.viewDataBinding?.couponView?.visibility = View.GONE
                            fragment.viewDataBinding?.clInvoiceDetail?.visibility = View.GONE
                        }
                        is ResponseState.Success -> {
                            //reset PIM Call state pair on any api success
                            fragment.paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedExternalDebitDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedFpayWalletDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedBancoWelderelDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.paymentViewModel.selectedServipagDetail.needPIMtoBeCalled.needsPIMCall =
                                true
                            fragment.checkoutLoggerHelper.i(
                                "Payment",
                                " PaymentOption API Success : " + responseState.response
                            )
                            // The cast assumes a Success payload is always a
                            // PaymentOptionViewState; any other type throws ClassCastException
                            // here.
                            val paymentOptionViewState =
                                responseState.response as PaymentOptionViewState
                            fragment.couponData =
                                paymentOptionViewState.cartViewState.cartDetail.coupon

                            fragment.updateCartDetailsInPayment(paymentOptionViewState.cartViewState)

                            // These assignments fill the cache that the check at the top of invoke
                            // reads next time, so the list and intent id must stay written
                            // together.
                            fragment.paymentViewModel.optionsList =
                                paymentOptionViewState.optionsList
                            fragment.paymentViewModel.paymentIntentId =
                                paymentOptionViewState.paymentIntentId
                            fragment.paymentViewModel.preferredMethodId =
                                paymentOptionViewState.preferredPayment.methodId
                            fragment.paymentViewModel.preferredOptionId =
                                paymentOptionViewState.preferredPayment.optionId
                            fragment.paymentViewModel.puntosIncompatibleCartIds =
                                paymentOptionViewState.cartViewState.cartDetail.puntosIncompatibleCartLineIds
                            fragment.incompatibleCartLinesDeliveryGroup =
                                paymentOptionViewState.cartViewState.cartDetail.incompatibleCartLinesWithDeliveryGroup
                            fragment.paymentViewModel.cmrCreditCardPromotions =
                                paymentOptionViewState.cartLinesWithCmrCreditCardQuotaPromotion
                            fragment.paymentViewModel.externalCreditCardPromotions =
                                paymentOptionViewState.cartLinesWithExternalCreditCardQuotaPromotion
                            fragment.paymentViewModel.promotionBadges =
                                paymentOptionViewState.promotionBadges

                            // A user counts as heavy when the preferred payment option type is CMR
                            // credit card. The same boolean goes to the view model and later to
                            // the analytics call.
                            val isHeavyUser =
                                paymentOptionViewState.preferredPayment.paymentOptionType == PaymentOptionType.CMR_CREDIT_CARD // condition to be used later
                            fragment.paymentViewModel.setIsHeavyUser(isHeavyUser)
                            val userTypeBasedOnPaymentOption =
                                PaymentUtil.getTypeOfUser(paymentOptionViewState)

                            fragment.paymentViewModel.typeOfUser = userTypeBasedOnPaymentOption
                            fragment.logStickyFirebaseEvent()
                            // The missing-field list drives the malformed flags below. Each known
                            // path ("/userName", "/primaryPhone", "/document", "/email") sets its
                            // own flag. Any non-empty list disables the payment button, so
                            // ["/address"] disables it without setting any flag.
                            fragment.paymentViewModel.missingMandatoryFields =
                                paymentOptionViewState.user.userMissingFields.toMutableList()
                            fragment.paymentViewModel.isDNIVerifyRequired =
                                paymentOptionViewState.user.isDNIVerifyRequired
                            if (fragment.paymentViewModel.missingMandatoryFields.isNotEmpty()) {
                                // The migration flag is copied only when fields are missing;
                                // otherwise the view model keeps its previous value.
                                fragment.paymentViewModel.userMigrationRequired =
                                    paymentOptionViewState.user.migrationRequired
                                if (fragment.paymentViewModel.missingMandatoryFields
                                        .contains("/userName")
                                ) {
                                    fragment.paymentViewModel.nameMalformed = true
                                }
                                if (fragment.paymentViewModel.missingMandatoryFields
                                        .contains("/primaryPhone")
                                ) {
                                    fragment.paymentViewModel.isPhoneNumberMalformed.set(true)
                                }
                                if (fragment.paymentViewModel.missingMandatoryFields
                                        .contains("/document")
                                ) {
                                    // isRutMalformed() exposes an observable holder whose value is
                                    // set directly, unlike the phone and email flags, which use
                                    // set().
                                    fragment.paymentViewModel.isRutMalformed().value = true
                                }
                                if (fragment.paymentViewModel.missingMandatoryFields
                                        .contains("/email")
                                ) {
                                    fragment.paymentViewModel.isEmailMalformed.set(true)
                                }
                                fragment.disablePaymentButton()

                            }
                            // These two flags feed the greying rule on the cache path. On this
                            // path, only a disabled factura greys the button, whatever the
                            // marketplace flag holds.
                            fragment.paymentViewModel.isFacturaEnabled.value =
                                paymentOptionViewState.facturaViewState.isEnabled
                            fragment.paymentViewModel.isMarketPlaceItemInCart =
                                paymentOptionViewState.facturaViewState.isMarketPlaceItemInCart
                            if (!paymentOptionViewState.facturaViewState.isEnabled)
                                fragment.viewDataBinding?.layoutInvoiceRoot?.btnRequest?.background =
                                    ContextCompat.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.bg_grey_corner_curved_filled
                                    )
                            // Invoice data is bound after the factura flags are stored, so the
                            // binding sees this response's values.
                            fragment.bindInvoiceData(paymentOptionViewState)

                            fragment.paymentViewModel.cmrPuntosViewState =
                                paymentOptionViewState.cmrPuntosViewState
                            if (fragment.checkoutFeatureFlagHelper.isCMRPuntosPaymentEnabled()) {
                                fragment.showCmrPuntosBanner()
                            }
                            // The option list is rendered only when no Puntos PIM call is pending.
                            if (fragment.paymentViewModel.isToCallPuntosPIM.value.not()) {
                                fragment.setPaymentOptionsList(
                                    fragment.paymentViewModel.optionsList,
                                    true
                                )
                            }

                            // Consent data is requested after every successful load, and also
                            // after errors.
                            fragment.callConsentApi()

                            // The disabled coupon placeholder is swapped for the active coupon
                            // view once data is available.
                            fragment.viewDataBinding?.disableCouponView?.visibility = View.GONE
                            fragment.viewDataBinding?.couponView?.visibility = View.VISIBLE

                            fragment.showPromotionBadge()
                            // Restores the sections hidden during Loading. In non-sticky mode only
                            // the payment bottom sheet is made visible.
                            if (fragment.isStickyPaymentBottomSheetEnabled()) {

                                fragment.viewDataBinding?.llPaymentBtmsheet?.visibility =
                                    View.VISIBLE
                                fragment.viewDataBinding?.layoutContinuePayment?.root?.visibility =
                                    View.VISIBLE
                                fragment.viewDataBinding?.paymentConsentView?.visibility =
                                    View.VISIBLE

                            } else {
                                fragment.viewDataBinding?.paymentBottomSheet?.visibility =
                                    View.VISIBLE
                            }
                            // When the AL032 handler reports true, return@observe leaves only this
                            // callback. Payment selection, analytics, the toasts and progress
                            // dismissal are skipped for this emission, while the code after the
                            // if/else in invoke still runs.
                            if (fragment.showRedirectionToCartUponAlertAL032(
                                    paymentOptionViewState.cartViewState.cartDetail.cartAlerts,
                                )
                            )
                                return@observe

                            // The reuse flag is one-shot. It is cleared here, so the next success
                            // with nothing else changed takes the else branch.
                            if (fragment.checkoutFeatureFlagHelper.isCMRPuntosPaymentEnabled() && fragment.paymentViewModel.shouldCallPaymentOptionsAPIWithReuseAsTrue) {
                                fragment.paymentViewModel.shouldCallPaymentOptionsAPIWithReuseAsTrue =
                                    false
                                // An empty validation URL means bank validation is skipped. The
                                // Puntos intent is then set only when the invoice RUT is an empty
                                // string. A null invoice or null RUT makes the comparison false,
                                // so no call is made.
                                if (fragment.paymentViewModel.cmrPuntosViewState.validationUrl.isEmpty()) {
                                    fragment.paymentViewModel.isBankValidationSuccess =
                                        true //indicates we have skipped the Bank validation screen & Puntos to be directly used
                                    if (fragment.paymentViewModel.invoiceBindableData.value?.rutNumber?.isEmpty() == true) {
                                        fragment.setPaymentIntentMethod(
                                            cardId = fragment.paymentViewModel.cmrPuntosViewState.cardId,
                                            paymentOption = PaymentOption.EMPTY.copy(
                                                id = fragment.paymentViewModel.cmrPuntosViewState.paymentOptionId,
                                                type = PaymentOptionType.CMR_POINT
                                            )
                                        )
                                    }
                                } else {
                                    // A non-empty validation URL needs revalidation, so the alert
                                    // is shown and the flow is marked as coming from the Puntos
                                    // split screen.
                                    fragment.showPuntosRevalidationRequiredAlertDialog()
                                    fragment.paymentViewModel.isFromPuntosSplitScreen.value = true
                                }

                            } else {
                                // Auto-selection happens only when no option is selected yet.
                                // Example: isMaintainCard true and no pending Puntos call skips to
                                // setMaintainCardMethod. With isMaintainCard false, a non-empty
                                // fallback option wins. Otherwise the preferred option is used,
                                // unless a card-selected or card-deleted toast is pending.
                                if (fragment.paymentViewModel.viewDataHolder.selectedOptionId.isEmpty()) {
                                    if (fragment.isMaintainCard.not() || fragment.paymentViewModel.isToCallPuntosPIM.value) {
                                        // The fallback option is skipped while a Puntos PIM call
                                        // is pending, so the Puntos branch below can run instead.
                                        if (paymentOptionViewState.fallbackPayment.optionId.isNotEmpty() && fragment.paymentViewModel.isToCallPuntosPIM.value.not()) {
                                            fragment.setPreferredFallbackPaymentMethod(
                                                paymentOptionViewState.fallbackPayment,
                                                paymentOptionViewState
                                            )
                                            fragment.checkoutLoggerHelper.i(
                                                "Payment",
                                                "fallbackPayment ${paymentOptionViewState.fallbackPayment}"
                                            )

                                        } else {
                                            if (!fragment.paymentViewModel.showCardSelectedToast && !fragment.paymentViewModel.showCardDeleteToast) {
                                                if (paymentOptionViewState.preferredPayment.optionId.isNotEmpty() && fragment.paymentViewModel.isToCallPuntosPIM.value.not()) {
                                                    fragment.setPreferredFallbackPaymentMethod(
                                                        paymentOptionViewState.preferredPayment,
                                                        paymentOptionViewState
                                                    )
                                                    fragment.checkoutLoggerHelper.i(
                                                        "Payment",
                                                        "preferredPayment ${paymentOptionViewState.preferredPayment}"
                                                    )
                                                } else {
                                                    // The pending Puntos flag is cleared before the
                                                    // intent call, so a later success does not repeat
                                                    // it.
                                                    if (fragment.paymentViewModel.isToCallPuntosPIM.value) {
                                                        fragment.paymentViewModel.isToCallPuntosPIM.value =
                                                            false
                                                        fragment.setPaymentIntentMethod(
                                                            cardId = fragment.paymentViewModel.cmrPuntosViewState.cardId,
                                                            isFromPuntosPIM = true,
                                                            paymentOption = PaymentOption.EMPTY.copy(
                                                                id = fragment.paymentViewModel.cmrPuntosViewState.paymentOptionId,
                                                                type = PaymentOptionType.CMR_POINT
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            // The card-selected toast flag is reset after the
                                            // decision. The card-deleted flag is left set, because
                                            // the code below reads it to show its toast.
                                            fragment.paymentViewModel.showCardSelectedToast = false
                                        }
                                    } else {
                                        fragment.setMaintainCardMethod(
                                            fragment.maintainCard,
                                            paymentOptionViewState
                                        )
                                    }
                                } else {
                                    // When an option is already selected, only a pending Puntos
                                    // PIM call is handled. The user's selection is left as it is.
                                    if (fragment.paymentViewModel.isToCallPuntosPIM.value) {
                                        fragment.paymentViewModel.isToCallPuntosPIM.value = false
                                        fragment.setPaymentIntentMethod(
                                            cardId = fragment.paymentViewModel.cmrPuntosViewState.cardId,
                                            isFromPuntosPIM = true,
                                            paymentOption = PaymentOption.EMPTY.copy(
                                                id = fragment.paymentViewModel.cmrPuntosViewState.paymentOptionId,
                                                type = PaymentOptionType.CMR_POINT
                                            )
                                        )
                                    }
                                }
                                // These auto-select checks run in this fixed order, only on the
                                // non-reuse branch, after any preferred, fallback or Puntos method
                                // has been applied.
                                fragment.autoSelectGiftCard() // Check Gift Card
                                fragment.autoSelectExternalCreditCard() // Check External CreditCard
                                fragment.autoSelectCMRCreditCard() // CMR CreditCard
                                fragment.autoSelectExternalDebitCard() // External DebitCard
                                fragment.autoSelectDebitoBancoWelderelCard() // Banco Welderel Option
                            }
                            // A null order summary sends an empty alert list. Both promotion lists
                            // are wrapped in new ArrayList instances before being passed.
                            fragment.checkoutAnalyticsHelper.onOpenPayment(
                                fragment.paymentViewModel.orderSummaryPrice?.cartAlerts
                                    ?: emptyList(),
                                fragment.paymentViewModel.cartProductList,
                                fragment.paymentViewModel.orderSummaryPrice,
                                fragment.paymentViewModel.fetchCartId(),
                                fragment.paymentViewModel.evar151,
                                fragment.paymentViewModel.optionsList,
                                userTypeBasedOnPaymentOption,
                                fragment.checkoutFeatureFlagHelper.isSoftLoginFlowEnabled(
                                    fragment.paymentViewModel.cartProductList
                                ),
                                fragment.isStickyPaymentBottomSheetEnabled(),
                                false,
                                fragment.checkoutFeatureFlagHelper.isSVAPaymentEnabled(),
                                fragment.isFpayInstalled(),
                                fragment.accountType,
                                fragment.paymentViewModel.cmrPuntosViewState,
                                fragment.paymentViewModel.isBankValidationSuccess,
                                fragment.paymentViewModel.isFromPuntosSplitScreen.value,
                                fragment.isHeavyUserFlowEnabled(),
                                fragment.checkoutFeatureFlagHelper.areInstallmentsForced(),
                                isHeavyUser,
                                ArrayList(fragment.paymentViewModel.cmrCreditCardPromotions),
                                ArrayList(fragment.paymentViewModel.externalCreditCardPromotions)
                            )
                            // The delete toast is shown here and not reset. Only the Error branch
                            // clears this flag.
                            if (fragment.paymentViewModel.showCardDeleteToast) {
                                fragment.showDeleteCardToast()
                            }
                            fragment.showPromiseIdExpiryToast()
                            // Dismissing the progress dialog is the last step, so it stays up
                            // while the selection and analytics calls run.
                            fragment.dismissProgressDialog()
                        }
                        is ResponseState.Error -> {
                            // Both toast flags are cleared on error, so a later successful load
                            // does not show a stale card toast.
                            fragment.paymentViewModel.showCardDeleteToast = false
                            fragment.dismissProgressDialog()
                            fragment.callConsentApi()
                            fragment.paymentViewModel.showCardSelectedToast = false
                            // An unauthorized response starts login. The payment-options success
                            // and back-pressed actions decide what follows.
                            if (responseState.errorType == ErrorType.UNAUTHORIZED) {
                                fragment.loginAndContinue(
                                    loginSuccess = fragment.paymentOptionsLoginSuccessAction(),
                                    backPressed = fragment.paymentOptionsLoginFailureAction()
                                )
                            } else {
                                when {
                                    // Only the first error body entry is examined. An empty
                                    // errorBody makes firstOrNull null, so neither named case
                                    // matches and the generic handling runs.
                                    responseState.httpErrorCode == 404 && responseState.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS" -> {
                                        fragment.navigateToCart(
                                        )
                                    }
                                    // A recreated or purged cart shows the cart error dialog with
                                    // the first error code and the response's cart id.
                                    responseState.errorBody.firstOrNull()?.code == "CHECKOUT_CART_RECREATED" || responseState.errorBody.firstOrNull()?.code == "CHECKOUT_CART_PURGED" -> fragment.showCartErrorDialog(
                                        responseState.errorBody.firstOrNull()?.code.toString(),
                                        responseState.cartId.ifEmpty {
                                            ""
                                        }
                                    )
                                    else -> {
                                        // Other errors check the body for malformed-cart codes,
                                        // set the API error flag and hand the state to the generic
                                        // error view.
                                        fragment.checkForMalformedCartError(responseState.errorBody)
                                        fragment.paymentViewModel.isApiError.set(true)
                                        fragment.handleErrorViewState(responseState)
                                    }
                                }
                            }
                        }
                    }
                }

        }
        // The consent-failure flag is one-shot. It is cleared before the dialog, so each failure
        // shows the retry dialog once, with the cart id and a timestamp formatted as "MMMM dd,
        // yyyy HH:mm:ss".
        if (fragment.paymentViewModel.isConsentFailed) {
            fragment.paymentViewModel.isConsentFailed = false
            fragment.requireContext().showErrorWithRetry(
                retryAction = fragment.paymentOptionsRetryAction(),
                btnText = fragment.getString(R.string.payment_accept),
                errorDescription = R.string.system_error_occurred,
                errorAction = fragment.paymentOptionsErrorAction(),
                isInfoIconVisible = false,
                shouldFinish = false,
                cartId = fragment.coreUserProfileHelper.getCartId(),
                currentDateTime = fragment.checkoutUtility.getCurrentDateAndTime(
                    "MMMM dd, yyyy HH:mm:ss"
                )
            )
        }
        // These refreshes run synchronously on both paths, right after the cached render or after
        // the observer is registered.
        fragment.showPromotionBadge()
        fragment.updatePaymentOptionsHeader()
    }
}
