/*
 * Zero-argument callback that opens the fragment's terms and conditions legal text.
 */
package com.welderel.checkout.payment.ui

internal class OpenLegalTextLambda(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.openLegalTextForTnC()
    }
}
