/*
 * Function object that calls the fragment's clearPaymentIntentIdAndNavigateUp when invoked.
 */
package com.welderel.checkout.payment.ui

internal class CommitPaymentIntentClearAndNavigateUp(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.clearPaymentIntentIdAndNavigateUp()
}
