/*
 * Callback object that delegates each call to the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class ReservedDeliveryGroupNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
