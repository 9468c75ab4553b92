/*
 * Wraps a supplied commit-payment-intent function so that it runs only when this callback is
 * invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class CommitPaymentIntentMethodAction(private val commitPaymentIntentAPI: () -> Unit) : () -> Unit {
    override fun invoke() = commitPaymentIntentAPI()
}
