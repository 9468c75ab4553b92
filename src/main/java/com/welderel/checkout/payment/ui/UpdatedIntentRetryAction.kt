/*
 * Callback that asks the fragment to run getUpdatedPaymentIntentId.
 */
package com.welderel.checkout.payment.ui

internal class UpdatedIntentRetryAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getUpdatedPaymentIntentId()
    }
}
