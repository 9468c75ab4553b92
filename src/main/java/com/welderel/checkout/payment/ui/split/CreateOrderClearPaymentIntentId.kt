/*
 * Callback that asks the fragment to clear the payment intent id and navigate up.
 */
package com.welderel.checkout.payment.ui.split

internal class CreateOrderClearPaymentIntentId(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.clearPaymentIntentIdAndNavigateUp()
}
