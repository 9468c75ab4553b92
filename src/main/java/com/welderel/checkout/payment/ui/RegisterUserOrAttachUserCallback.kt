/*
 * No-argument callback that delegates to the fragment's registerUserOrAttachUserToPaymentIntent.
 */
package com.welderel.checkout.payment.ui

internal class RegisterUserOrAttachUserCallback(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.registerUserOrAttachUserToPaymentIntent()
    }
}
