/*
 * Adapts the fragment's createCardCaptureIntent into a no-argument callback, binding the payment
 * option given at construction.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.payment.viewstate.PaymentOption

internal class CaptureIntentErrorCreateIntent(
    private val fragment: SplitPaymentFragment,
    private val paymentOption: PaymentOption
) : () -> Unit {
    override fun invoke() = fragment.createCardCaptureIntent(paymentOption)
}
