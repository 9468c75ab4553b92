/*
 * Retry action that reruns the fragment's deleteMultipleItems with the same products and
 * continuation it was built with.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class DeleteMultipleItemsRetry(
    private val fragment: CMRPuntosSplitFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = fragment.deleteMultipleItems(cartProducts, callback)
}
