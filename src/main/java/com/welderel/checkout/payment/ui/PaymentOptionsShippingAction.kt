/*
 * Callback that invokes the function held in the fragment's navigateToShippingcallback property.
 */
package com.welderel.checkout.payment.ui

internal class PaymentOptionsShippingAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToShippingcallback.invoke()
    }
}
