/*
 * Function object that stores one save-card request's capture intent id, option type and option
 * id, and calls fragment.callSaveCardAPI again with exactly those values.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.converters.PaymentOptionType

internal class CallSaveCardRetry(
    private val fragment: CMRPuntosSplitFragment,
    private val captureIntentId: String,
    private val paymentOptionType: PaymentOptionType,
    private val paymentOptionId: String
) : () -> Unit {
    override fun invoke() = fragment.callSaveCardAPI(
        captureIntentId, paymentOptionType, paymentOptionId
    )
}
