/*
 * Wraps fragment.onBackPressed() as a no-argument function value holding only the fragment.
 */
package com.welderel.checkout.payment.ui

internal class OnBackPressedAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
