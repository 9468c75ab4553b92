/*
 * Function object that forwards each invocation to the commit callback given at construction.
 */
package com.welderel.checkout.payment.ui

internal class CommitPaymentIntentMethodAction(private val commitPaymentIntentAPI: () -> Unit) : () -> Unit {
    override fun invoke() = commitPaymentIntentAPI()
}
