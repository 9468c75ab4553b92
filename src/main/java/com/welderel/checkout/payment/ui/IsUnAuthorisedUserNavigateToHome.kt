/*
 * Callback object that routes the user home via the fragment.
 */
package com.welderel.checkout.payment.ui

internal class IsUnAuthorisedUserNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
