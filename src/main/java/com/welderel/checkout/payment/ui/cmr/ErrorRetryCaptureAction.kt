/*
 * Asks the owning fragment to create a new card capture intent for the payment option bound at
 * construction.
 */
package com.welderel.checkout.payment.ui.cmr

import core.mobile.payment.viewstate.PaymentOption

internal class ErrorRetryCaptureAction(
    private val owner: CmrCardListFragment,
    private val paymentOption: PaymentOption
) : () -> Unit {

    override fun invoke() {
        owner.createCardCaptureIntent(paymentOption)
    }
}
