/*
 * Handles a payment intent error by searching its body for the malformed payment intent code. A
 * match resets the view model's intent ID, option list and selected data, then navigates up. An
 * empty body or no match instead calls setPaymentIntentMethod with the held card ID and payment
 * option.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.checkout.payment.models.PaymentSelectedData
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentOption

internal class PaymentIntentErrorAction(
    private val viewState: ResponseState.Error,
    private val fragment: ExternalDebitCardListFragment,
    private val cardId: String,
    private val paymentOption: PaymentOption,
) : () -> Unit {

    override fun invoke() {
        if (viewState.errorBody.isNotEmpty()) {
            val error = viewState.errorBody
                .find {
                    it.code == "CHECKOUT_MALFORMED_PAYMENT_INTENT"
                }
            if (error != null) {
                fragment.paymentViewModel.paymentIntentId = ""
                fragment.paymentViewModel.optionsList = ArrayList()
                fragment.paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                // The three fields are reset before navigating up, and the return keeps
                // setPaymentIntentMethod from running.
                fragment.navController.navigateUp()
                return
            }
        }
        fragment.setPaymentIntentMethod(
            cardId = cardId,
            paymentOption = paymentOption,
        )
    }
}
