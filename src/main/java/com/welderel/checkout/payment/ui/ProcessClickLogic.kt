/*
 * Decides what happens when the payment action runs on PaymentOptionsListFragment, reading all its
 * state from the fragment's paymentViewModel and coreUserProfileHelper. Three gates run first in
 * fixed order: the guest form not yet saved, a debit option in country "CL" with no saved card,
 * and missing mandatory fields. Each gate can show a bottom sheet or start registration, and then
 * it returns. Only after all three pass does a when block branch on the selected option type. That
 * block ends in createOrder, commitPaymentIntentMethod, setPaymentIntentMethod or the Fpay iframe
 * flag, mostly after an analytics call.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.ui.bottomsheet.AddExternalDebitCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.AddWelderelDebitCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.GuestUserFormBottomSheet

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SavedGiftCard

/**
 * Implements () -> Unit so an instance can be stored or passed as a plain function value; it keeps
 * only the fragment reference, so every invoke re-reads current state.
 */
internal class ProcessClickLogic(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {

    /**
     * Each path ends in at most one action, and the early returns stop later checks, so the gate
     * order decides which sheet wins: a logged-out user with the guest form unsaved always gets
     * the guest sheet, even when a CL debit option has no card.
     */
    override fun invoke() {
        // isFromAddress = false separates this show from the one at the mandatory-field gate,
        // which passes true.
        if (!fragment.isUserLoggedIn() && !fragment.paymentViewModel.wasGuestUserFormSaved) {
            GuestUserFormBottomSheet.newInstance(isFromAddress = false).show(
                fragment.childFragmentManager, fragment.javaClass.simpleName
            )
            return
        }
        // In Chile a debit card option without any saved card asks the user to add one first
        if (fragment.coreUserProfileHelper.countryCode() == "CL" && (
                listOf(
                    PaymentOptionType.EXTERNAL_DEBIT_CARD,
                    PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                ).contains(
                    fragment.paymentViewModel.viewDataHolder.selectedOptionType
                ) && listOf(
                    fragment.paymentViewModel.selectedBancoWelderelDetail.selectedCardId,
                    fragment.paymentViewModel.selectedExternalDebitDetail.selectedCardId
                ).all { it == "" })
        ) {
            // Reached only when the country is "CL", the selected type is one of the two debit
            // types, and both debit card ids equal "". A null id fails == "", so this gate is
            // skipped. Likewise, a selected EXTERNAL_DEBIT_CARD with an empty id and a Banco id of
            // "123" skips it, matches no when branch, and the click does nothing. This check uses
            // coreUserProfileHelper.isLoggedInUser(), not fragment.isUserLoggedIn().
            if (!fragment.coreUserProfileHelper.isLoggedInUser()) {
                fragment.registerUserOrAttachUserToPaymentIntent()
            } else {
                // The sheet is picked from paymentOption.type, not selectedOptionType; if
                // paymentOption is null no sheet appears, yet the return below still skips the
                // when block.
                fragment.paymentViewModel.viewDataHolder.paymentOption?.let { option ->
                    if (option.type == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
                        // Only EXTERNAL_DEBIT_CARD gets the external sheet;
                        // BANCO_WELDEREL_DEBIT_CARD falls to the Welderel sheet.
                        AddExternalDebitCardBottomSheet.newInstance(option)
                            .show(
                                fragment.childFragmentManager,
                                PaymentOptionsListFragment::class.java.simpleName
                            )
                    } else {
                        AddWelderelDebitCardBottomSheet.newInstance(option)
                            .show(
                                fragment.childFragmentManager,
                                PaymentOptionsListFragment::class.java.simpleName
                            )
                    }
                }
            }
            // A debit option with no saved card never reaches order creation in this call,
            // whichever sub-branch ran.
            return
        }

        // Only users for whom fragment.isUserLoggedIn() is true can hit this gate: a logged-out
        // user with the form unsaved already returned at the first gate, and one with it saved
        // fails the second condition.
        if (fragment.paymentViewModel.missingMandatoryFields.isNotEmpty() &&
            !fragment.paymentViewModel.wasGuestUserFormSaved
        ) {
            GuestUserFormBottomSheet.newInstance(isFromAddress = true).show(
                fragment.childFragmentManager, fragment.javaClass.simpleName
            )
            return
        }
        // Inside run, bare names such as paymentViewModel, createOrder and
        // commitPaymentIntentMethod resolve on the fragment. Branches are tested top to bottom and
        // the first match wins; there is no else. So a type whose condition fails, such as
        // CMR_CREDIT_CARD with a null or empty card id, ends the click with no action.
        fragment.run {
            when {
                // selectedCardId?.isNotEmpty() == true treats both null and "" as no card. With
                // source "FPAY" the intent is committed and no analytics fire; any other source
                // logs onPayByCreditCard, then creates the order from option id, card id and
                // source.
                paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.EXTERNAL_CREDIT_CARD &&
                    paymentViewModel.selectedExternalCCDetail.selectedCardId?.isNotEmpty() == true -> {
                    if (paymentViewModel.selectedExternalCCDetail.source == "FPAY") {
                        commitPaymentIntentMethod()
                    } else {
                        paymentViewModel.run {
                            // cartAlerts falls back to an empty list when orderSummaryPrice is
                            // null, while orderSummaryPrice itself is passed even if null;
                            // isDefault is true only when the preferred type equals this branch's
                            // type. Every analytics call below follows the same pattern.
                            checkoutAnalyticsHelper.onPayByCreditCard(
                                cartAlerts = orderSummaryPrice?.cartAlerts
                                    ?: emptyList(),
                                cartProducts = cartProductList,
                                orderSummaryPrice = orderSummaryPrice,
                                isDefault = preferredPaymentType ==
                                    PaymentOptionType.EXTERNAL_CREDIT_CARD,
                                cartId = cartId
                            )
                        }

                        createOrder(
                            paymentViewModel.viewDataHolder.selectedOptionId,
                            paymentViewModel.selectedExternalCCDetail.selectedCardId,
                            paymentViewModel.selectedExternalCCDetail.source
                        )
                    }
                }

                // Like the other card branches, this one needs a selected card id.
                paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD &&
                    paymentViewModel.selectedBancoWelderelDetail.selectedCardId?.isNotEmpty() == true -> {
                    paymentViewModel.run {
                        // Analytics fires before the FPAY check, so FPAY Banco Welderel payments
                        // are tracked too.
                        checkoutAnalyticsHelper.onPayByBFDebitCard(
                            cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                            cartProducts = cartProductList,
                            orderSummaryPrice = orderSummaryPrice,
                            isDefault = preferredPaymentType ==
                                PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD,
                            cartId = cartId
                        )
                    }
                    if (paymentViewModel.selectedBancoWelderelDetail.source == "FPAY") {
                        commitPaymentIntentMethod()
                    } else {
                        createOrder(
                            paymentViewModel.viewDataHolder.selectedOptionId,
                            paymentViewModel.selectedBancoWelderelDetail.selectedCardId,
                            paymentViewModel.selectedBancoWelderelDetail.source
                        )
                    }
                }

                // Wallet needs no selected card: it logs analytics and only sets the Fpay iframe
                // flag, with no order or intent call made here.
                paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.WALLET -> {
                    paymentViewModel.run {
                        checkoutAnalyticsHelper.onPayByFpayWallet(
                            cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                            cartProducts = cartProductList,
                            orderSummaryPrice = orderSummaryPrice,
                            isDefault = preferredPaymentType ==
                                PaymentOptionType.WALLET,
                            cartId = cartId
                        )
                    }
                    paymentViewModel.setShouldLoadFpayIframe(true)
                }

                // Needs a non-null selectedCard; analytics runs before the country and balance
                // check, so both outcomes log onPayByGiftCard.
                fragment.paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.GIFT_CARD &&
                    paymentViewModel.selectedGiftCardDetail.selectedCard != null -> {
                    paymentViewModel.run {
                        checkoutAnalyticsHelper.onPayByGiftCard(
                            cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                            cartProducts = cartProductList,
                            orderSummaryPrice = orderSummaryPrice,
                            isDefault = preferredPaymentType ==
                                PaymentOptionType.GIFT_CARD,
                            cartId = cartId
                        )
                    }
                    // Country "PE" skips the balance check. Elsewhere isBalanceSufficient must be
                    // exactly true. For example, CL with isBalanceSufficient false or null falls
                    // to setPaymentIntentMethod instead of creating an order.
                    if (fragment.coreUserProfileHelper.countryCode() == "PE" ||
                        ((fragment.paymentViewModel.selectedGiftCardDetail.selectedCard as SavedGiftCard?)?.isBalanceSufficient
                            == true)
                    ) {
                        // Card id comes from the SavedGiftCard cast or "" if that yields null.
                        // Source is read from viewDataHolder.source, unlike the card branches,
                        // which read it from their own detail.
                        createOrder(
                            fragment.paymentViewModel.viewDataHolder.selectedOptionId,
                            ((
                                fragment.paymentViewModel.selectedGiftCardDetail
                                    .selectedCard as SavedGiftCard?
                                )?.id) ?: "",
                            fragment.paymentViewModel.viewDataHolder.source
                        )
                    } else {
                        // The option is PaymentOption.EMPTY copied with only id and type replaced,
                        // so its other fields keep EMPTY's values; the first two arguments are ""
                        // and false.
                        setPaymentIntentMethod(
                            "",
                            false,
                            paymentOption = PaymentOption.EMPTY.copy(
                                id = paymentViewModel.viewDataHolder.selectedOptionId, type = PaymentOptionType.GIFT_CARD
                            )
                        )
                    }
                }

                // Same shape as the credit card branch: FPAY commits without analytics, while
                // other sources log onPayByCMR and create the order.
                fragment.paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.CMR_CREDIT_CARD &&
                    paymentViewModel.selectedCMRDetail.selectedCardId?.isNotEmpty() == true -> {
                    if (fragment.paymentViewModel.selectedCMRDetail.source == "FPAY") {
                        commitPaymentIntentMethod()
                    } else {
                        paymentViewModel.run {
                            checkoutAnalyticsHelper.onPayByCMR(
                                cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                                cartProducts = cartProductList,
                                orderSummaryPrice = orderSummaryPrice,
                                isDefault = preferredPaymentType ==
                                    PaymentOptionType.CMR_CREDIT_CARD,
                                cartId = cartId
                            )
                        }
                        createOrder(
                            fragment.paymentViewModel.viewDataHolder.selectedOptionId,
                            fragment.paymentViewModel.selectedCMRDetail.selectedCardId,
                            fragment.paymentViewModel.selectedCMRDetail.source
                        )
                    }
                }

                // SVA has no card or detail check and logs no analytics; it commits the intent
                // directly.
                fragment.paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.SVA -> {
                    commitPaymentIntentMethod()
                }

                // Requires non-empty servipagData; the order is created with an empty card id and
                // the Servipag detail's source.
                fragment.paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.PAY_AT_AGENCY &&
                    paymentViewModel.selectedServipagDetail.servipagData.isNotEmpty() -> {
                    paymentViewModel.run {
                        checkoutAnalyticsHelper.onPayByCash(
                            cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                            cartProducts = cartProductList,
                            orderSummaryPrice = orderSummaryPrice,
                            isDefault = preferredPaymentType ==
                                PaymentOptionType.PAY_AT_AGENCY,
                            cartId = cartId
                        )
                    }
                    createOrder(
                        fragment.paymentViewModel.viewDataHolder.selectedOptionId,
                        "",
                        fragment.paymentViewModel.selectedServipagDetail.source
                    )
                }

                paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.EXTERNAL_DEBIT_CARD &&
                    fragment.paymentViewModel.selectedExternalDebitDetail.selectedCardId?.isNotEmpty() == true -> {
                    // FPAY commits without analytics; other sources log onPayByDebitCard, then
                    // create the order with the external debit card id and source.
                    if (paymentViewModel.selectedExternalDebitDetail.source == "FPAY") {
                        commitPaymentIntentMethod()
                    } else {
                        paymentViewModel.run {
                            checkoutAnalyticsHelper.onPayByDebitCard(
                                cartAlerts = orderSummaryPrice?.cartAlerts ?: emptyList(),
                                cartProducts = cartProductList,
                                orderSummaryPrice = orderSummaryPrice,
                                isDefault = preferredPaymentType ==
                                    PaymentOptionType.EXTERNAL_DEBIT_CARD,
                                cartId = cartId
                            )
                        }
                        createOrder(
                            paymentViewModel.viewDataHolder.selectedOptionId,
                            paymentViewModel.selectedExternalDebitDetail.selectedCardId,
                            paymentViewModel.selectedExternalDebitDetail.source
                        )
                    }
                }

                // PSE has no card, source or analytics step; createOrder gets only the option id
                // and an empty card id.
                paymentViewModel.viewDataHolder.selectedOptionType ==
                    PaymentOptionType.PSE -> {
                    paymentViewModel.run {
                        createOrder(viewDataHolder.selectedOptionId, "")
                    }
                }
            }
        }
    }
}
