/*
 * Repeats a multiple-item deletion by passing the stored cart products and completion callback
 * back to the fragment's deleteMultipleItems.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class DeleteMultipleItemsRetryAction(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        fragment.deleteMultipleItems(cartProducts, callback)
    }
}
