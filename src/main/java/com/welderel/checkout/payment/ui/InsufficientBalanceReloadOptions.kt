/*
 * Callback that clears the stored intent id and options list, then requests payment options again.
 */
package com.welderel.checkout.payment.ui

internal class InsufficientBalanceReloadOptions(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
        fragment.getPaymentOptions()
    }
}
