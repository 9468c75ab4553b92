/*
 * Callback that restarts moveToSaveLater on the fragment with the same products and completion
 * callback captured at construction.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.cart.model.CartProduct

internal class MoveToSaveLaterRetry(
    private val fragment: SplitPaymentFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = fragment.moveToSaveLater(cartProducts, callback)
}
