/*
 * Holds a payment option so that a retry callback can ask the fragment to create the card capture
 * intent for that option again.
 */
package com.welderel.checkout.payment.ui.giftcard

import core.mobile.payment.viewstate.PaymentOption

import kotlin.jvm.functions.Function0

internal class HandleCaptureIntentErrorRetry(
    private val fragment: GiftCardListFragment,
    private val paymentOption: PaymentOption
) : Function0<Unit> {
    override fun invoke() = fragment.createCardCaptureIntent(paymentOption)
}
