/*
 * Packages a no-argument callback that asks the fragment to build a card capture intent for the
 * stored payment option.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption

internal class CaptureErrorCreateIntentAction(
    private val fragment: PaymentOptionsListFragment,
    private val paymentOption: PaymentOption
) : () -> Unit {
    override fun invoke() {
        fragment.createCardCaptureIntent(paymentOption)
    }
}
