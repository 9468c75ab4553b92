/*
 * Wraps fragment.disablePaymentButton() as a no-argument function value holding only the fragment.
 */
package com.welderel.checkout.payment.ui

internal class DisablePaymentButton(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.disablePaymentButton()
    }
}
