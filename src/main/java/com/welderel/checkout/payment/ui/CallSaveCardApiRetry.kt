/*
 * Captures one set of callSaveCardAPI arguments at construction; each invoke repeats that exact
 * request on the fragment with the same values.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.converters.PaymentOptionType

internal class CallSaveCardApiRetry(
    private val fragment: PaymentOptionsListFragment,
    private val captureIntentId: String,
    private val paymentOptionType: PaymentOptionType,
    private val paymentOptionId: String,
) : () -> Unit {
    override fun invoke() {
        fragment.callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId)
    }
}
