/*
 * Action run after login that repeats the fragment's deleteMultipleItems with the stored products
 * and continuation, just like DeleteMultipleItemsRetry.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

internal class DeleteMultipleItemsRetryAfterLogin(
    private val fragment: CMRPuntosSplitFragment,
    private val cartProducts: List<CartProduct>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = fragment.deleteMultipleItems(cartProducts, callback)
}
