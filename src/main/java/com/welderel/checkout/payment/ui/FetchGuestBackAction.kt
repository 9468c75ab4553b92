/*
 * Callback that forwards to the fragment's onBackPressed handling.
 */
package com.welderel.checkout.payment.ui

internal class FetchGuestBackAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
