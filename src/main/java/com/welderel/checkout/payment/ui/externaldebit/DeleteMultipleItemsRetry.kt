/*
 * Keeps the products and callback so that invoking it repeats the owning fragment's multi-item
 * delete with the same arguments.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.cart.model.CartProduct

class DeleteMultipleItemsRetry(private val owner: ExternalDebitCardListFragment, private val cartProducts: List<CartProduct>, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        owner.deleteMultipleItems(cartProducts, callback)
    }
}
