/*
 * Retry choice on the delete error dialog. It passes the same cart lines and callback back to
 * fragment.deleteMultipleItems.
 */
package com.welderel.checkout.payment.ui.split

import core.mobile.cart.model.CartProduct

class DeleteMultipleItemsRetryAction(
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
