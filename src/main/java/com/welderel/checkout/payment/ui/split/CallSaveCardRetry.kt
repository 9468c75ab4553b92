/*
 * Retry callback that keeps the capture intent id, option type and option id. When invoked, it
 * calls the fragment's save-card API again with exactly those values.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.payment.converters.PaymentOptionType

internal class CallSaveCardRetry(
    private val fragment: SplitPaymentFragment,
    private val captureIntentId: String,
    private val paymentOptionType: PaymentOptionType,
    private val paymentOptionId: String
) : () -> Unit {
    override fun invoke() {
        fragment.callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId)
    }
}
