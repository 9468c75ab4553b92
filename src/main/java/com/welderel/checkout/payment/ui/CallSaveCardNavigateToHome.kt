/*
 * Function object that sends the owning fragment to the home screen when invoked.
 */
package com.welderel.checkout.payment.ui

internal class CallSaveCardNavigateToHome(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
