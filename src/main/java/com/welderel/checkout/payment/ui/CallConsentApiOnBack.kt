/*
 * Function object that forwards each call to the fragment's onBackPressed.
 */
package com.welderel.checkout.payment.ui

internal class CallConsentApiOnBack(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
