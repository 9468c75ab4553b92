/*
 * Callback object that sends the user home through the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class CmrInstallmentNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
