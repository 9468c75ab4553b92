/*
 * Retry callback that reruns the fragment's deleteMultipleItems with the captured products and
 * completion callback. DeleteMultipleItemsRequest hands it to its retry prompt.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class PaymentOptionsDeleteMultipleItemsRetry(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.deleteMultipleItems(cartProducts, callback)
    }
}
