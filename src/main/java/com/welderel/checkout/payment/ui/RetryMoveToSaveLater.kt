package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

/**
 * action invoking move to save later again
 * for the same products and callback.
 */
internal class RetryMoveToSaveLater(
    private val fragment: CMRPuntosSplitFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Repeats the move with the captured products and callback, so a retry behaves exactly like
     * the first attempt.
     */
    override fun invoke() {
        fragment.moveToSaveLater(cartProducts, callback)
    }
}
