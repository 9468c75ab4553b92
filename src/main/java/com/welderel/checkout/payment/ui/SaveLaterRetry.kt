/*
 * Retry callback that reruns the fragment's moveToSaveLater with the same cart products and
 * completion callback it was built with.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class SaveLaterRetry(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.moveToSaveLater(cartProducts, callback)
    }
}
