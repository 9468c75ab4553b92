/*
 * Retry callback that calls the fragment's getUpdatedPaymentIntentId again when invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class UpdatedPaymentIntentIdRetry(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.getUpdatedPaymentIntentId()
}
