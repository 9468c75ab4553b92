/*
 * Wraps a commit-payment-intent callback so that invoking it simply forwards to that callback.
 */
package com.welderel.checkout.payment.ui.externaldebit

class CommitPaymentIntentRunner(private val commitPaymentIntentAPI: () -> Unit) : () -> Unit {
    override fun invoke() {
        commitPaymentIntentAPI.invoke()
    }
}
