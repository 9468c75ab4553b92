/*
 * Wraps a supplied function and runs it unchanged each time it is invoked.
 */
package com.welderel.checkout.payment.ui

internal class CommitPaymentIntentMethodRunner(private val commitPaymentIntentAPI: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        commitPaymentIntentAPI.invoke()
    }
}
