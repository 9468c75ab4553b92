/*
 * Re-runs fragment.moveToSaveLater with the products and callback captured at construction, so the
 * move can be retried later.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.cart.model.CartProduct

internal class RetryMoveToSaveLaterAction(
    private val fragment: ExternalDebitCardListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.moveToSaveLater(cartProducts, callback)
    }

}
