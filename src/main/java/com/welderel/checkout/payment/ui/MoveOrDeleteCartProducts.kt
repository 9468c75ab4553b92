/*
 * Routes the given cart products by login state: moveToSaveLater for logged-in users,
 * deleteMultipleItems otherwise, each handed a callback object whose invoke runs the fragment's
 * navigateToShippingcallback.
 */
package com.welderel.checkout.payment.ui

import core.mobile.cart.model.CartProduct

import java.util.ArrayList

internal class MoveOrDeleteCartProducts(
    private val fragment: PaymentOptionsListFragment,
    private val cartProductList: ArrayList<CartProduct>
) : () -> Unit {
    override fun invoke() {
        if (fragment.isUserLoggedIn()) {
            fragment.moveToSaveLater(
                cartProductList,
                NavigateToShippingAfterSaveLater(fragment)
            )
        } else {
            fragment.deleteMultipleItems(
                cartProductList,
                NavigateToShippingAfterDelete(fragment)
            )
        }
    }
}
