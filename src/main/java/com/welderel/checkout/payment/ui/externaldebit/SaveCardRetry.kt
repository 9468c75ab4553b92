/*
 * Stores the capture intent id, option type and option id, so invoking it resends the same
 * save-card request through the owning fragment.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.payment.converters.PaymentOptionType

class SaveCardRetry(
    private val owner: ExternalDebitCardListFragment,
    private val captureIntentId: String,
    private val paymentOptionType: PaymentOptionType,
    private val paymentOptionId: String
) : () -> Unit {
    override fun invoke() {
        owner.callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId)
    }
}
