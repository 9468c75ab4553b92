/*
 * Resets the payment view model's intent id and options and navigates to the landing page when the
 * error response has a non-empty body.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LandingOnErrorAction2(private val viewState: ResponseState<PaymentsViewState>, private val fragment: CMRPuntosSplitFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        // The cast assumes an Error state; an empty errorBody leaves state and screen unchanged.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = ArrayList()
            fragment.navigateToLandingPage()
        }
    }
}
