/*
 * When invoked, delegates to the fragment's clearPaymentIntentIdAndNavigateUp and keeps no other
 * state.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class CreateOrderErrorClearPaymentIntent(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.clearPaymentIntentIdAndNavigateUp()
    }
}
