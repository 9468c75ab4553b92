/*
 * Callback object that forwards each invoke to the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui

internal class HandleCaptureIntentErrorNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
