/*
 * Resets the view model's payment data and opens the landing page when the stored error has a
 * non-empty body.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState

internal class ResetPaymentIntentAndNavigateToLandingThird(private val errorResponse: ResponseState.Error, private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        // Nothing is reset or navigated unless errorBody holds content.
        if (!errorResponse.errorBody.isEmpty()) {
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = arrayListOf()
            fragment.navigateToLandingPage()
        }
    }
}
