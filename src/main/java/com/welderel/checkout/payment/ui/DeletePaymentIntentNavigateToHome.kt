/*
 * Function object that sends the fragment to the home screen when invoked.
 */
package com.welderel.checkout.payment.ui

internal class DeletePaymentIntentNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
