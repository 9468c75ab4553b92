/*
 * Callback that clears the reservation flag before asking the fragment for an updated payment
 * intent id.
 */
package com.welderel.checkout.payment.ui.split

internal class CreateOrderResetAndFetchIntentId(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.isReservationAPICalled = false
        fragment.getUpdatedPaymentIntentId()
    }
}
