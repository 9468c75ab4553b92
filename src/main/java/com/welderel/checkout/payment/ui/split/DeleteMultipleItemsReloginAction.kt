/*
 * Runs after login following an unauthorized delete. It hands the same cart lines and callback
 * back to fragment.deleteMultipleItems.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.cart.model.CartProduct

class DeleteMultipleItemsReloginAction(
    private val fragment: SplitPaymentFragment, private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.deleteMultipleItems(
            cartProducts,
            callback
        )
    }
}
