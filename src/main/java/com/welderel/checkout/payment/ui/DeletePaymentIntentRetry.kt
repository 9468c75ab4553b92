/*
 * Retry action that calls the fragment's deletePaymentIntentMethods again when invoked.
 */
package com.welderel.checkout.payment.ui

internal class DeletePaymentIntentRetry(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.deletePaymentIntentMethods()
}
