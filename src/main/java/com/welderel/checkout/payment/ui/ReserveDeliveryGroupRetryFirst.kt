/*
 * Retry callback that reruns the fragment's reserveDeliveryGroup and hands over the stored
 * createOrderCallback each time.
 */
package com.welderel.checkout.payment.ui

internal class ReserveDeliveryGroupRetryFirst(private val fragment: CMRPuntosSplitFragment, private val createOrderCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.reserveDeliveryGroup(createOrderCallback)
    }
}
