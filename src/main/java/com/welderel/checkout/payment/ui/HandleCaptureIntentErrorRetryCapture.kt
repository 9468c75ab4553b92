/*
 * Retry callback bound to one PaymentOption that asks the fragment to create a card capture intent
 * for it again on each invoke.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption

internal class HandleCaptureIntentErrorRetryCapture(private val fragment: CMRPuntosSplitFragment, private val paymentOption: PaymentOption) : () -> Unit {
    override fun invoke() {
        fragment.createCardCaptureIntent(paymentOption)
    }
}
