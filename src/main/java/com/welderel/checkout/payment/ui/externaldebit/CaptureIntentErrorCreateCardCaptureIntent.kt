/*
 * Function object that, when invoked, asks the fragment to create a card capture intent for the
 * held payment option.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.payment.viewstate.PaymentOption

internal class CaptureIntentErrorCreateCardCaptureIntent(
    private val fragment: ExternalDebitCardListFragment,
    private val paymentOption: PaymentOption,
) : () -> Unit {

    override fun invoke() {
        fragment.createCardCaptureIntent(
            paymentOption = paymentOption,
        )
    }
}
