/*
 * Callback that sets the payment view model's isNetworkError flag to true.
 */
package com.welderel.checkout.payment.ui

internal class NetworkErrorAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.paymentViewModel.isNetworkError.set(true)
    }
}
