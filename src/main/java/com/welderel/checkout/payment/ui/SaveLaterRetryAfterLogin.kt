/*
 * Run after login succeeds, repeating moveToSaveLater with the captured products and callback so
 * the interrupted move completes.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class SaveLaterRetryAfterLogin(
    private val fragment: PaymentOptionsListFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.moveToSaveLater(cartProducts, callback)
    }
}
