/*
 * An error handler that clears the payment intent id and option list in the view model and then
 * goes to the landing page, only when the error body is non-empty.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LandingOnErrorAction(private val viewState: ResponseState<PaymentsViewState>, private val fragment: CMRPuntosSplitFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        // Precondition: viewState must be ResponseState.Error, or the cast throws.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.paymentIntentId = ""
            fragment.paymentViewModel.optionsList = ArrayList()
            fragment.navigateToLandingPage()
        }
    }
}
