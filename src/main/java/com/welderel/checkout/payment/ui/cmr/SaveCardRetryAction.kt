/*
 * Retries the save-card request with the capture intent id, option type and option id bound at
 * construction. The fragment receives them in the same order the event collector uses.
 */
package com.welderel.checkout.payment.ui.cmr

import core.mobile.payment.converters.PaymentOptionType

internal class SaveCardRetryAction(
    private val owner: CmrCardListFragment,
    private val captureIntentId: String,
    private val paymentOptionType: PaymentOptionType,
    private val paymentOptionId: String
) : () -> Unit {

    override fun invoke() {
        owner.callSaveCardAPI(
            captureIntentId, paymentOptionType, paymentOptionId
        )
    }
}
