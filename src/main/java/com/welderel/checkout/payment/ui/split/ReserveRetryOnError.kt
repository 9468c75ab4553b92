/*
 * Retry handler for failed reservations; it re-runs the fragment's reserveDeliveryGroup with the
 * same createOrderCallback.
 */
package com.welderel.checkout.payment.ui.split

internal class ReserveRetryOnError(
    private val fragment: SplitPaymentFragment,
    private val createOrderCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        fragment.reserveDeliveryGroup(createOrderCallback)
    }
}
