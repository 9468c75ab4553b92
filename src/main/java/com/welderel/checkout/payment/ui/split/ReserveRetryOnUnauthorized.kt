/*
 * Used after a successful login; it re-runs the fragment's reserveDeliveryGroup with the original
 * createOrderCallback.
 */
package com.welderel.checkout.payment.ui.split

internal class ReserveRetryOnUnauthorized(
    private val fragment: SplitPaymentFragment,
    private val createOrderCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        fragment.reserveDeliveryGroup(createOrderCallback)
    }
}
