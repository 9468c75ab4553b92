/*
 * Holds a product list and a completion callback, and reissues the fragment's multi-item delete
 * with both when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.cart.model.CartProduct

class DeleteMultipleItemsAgain(private val owner: ExternalDebitCardListFragment, private val cartProducts: List<CartProduct>, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        owner.deleteMultipleItems(cartProducts, callback)
    }
}
