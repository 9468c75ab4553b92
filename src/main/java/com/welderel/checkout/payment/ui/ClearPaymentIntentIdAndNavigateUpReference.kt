/*
 * A function object that forwards each call to the fragment's clearPaymentIntentIdAndNavigateUp.
 */
package com.welderel.checkout.payment.ui

internal class ClearPaymentIntentIdAndNavigateUpReference(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.clearPaymentIntentIdAndNavigateUp()
    }
}
