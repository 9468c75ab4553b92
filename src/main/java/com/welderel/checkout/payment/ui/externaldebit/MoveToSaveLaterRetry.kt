/*
 * When invoked, calls the fragment's moveToSaveLater with the held products and callback, so a
 * repeat reuses the original arguments.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.cart.model.CartProduct

internal class MoveToSaveLaterRetry(
    private val fragment: ExternalDebitCardListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        fragment.moveToSaveLater(
            cartProducts = cartProducts,
            callback = callback,
        )
    }
}
