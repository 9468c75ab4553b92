/*
 * Zero-argument callback that asks the given fragment to navigate to the cart.
 */
package com.welderel.checkout.payment.ui

import kotlin.jvm.functions.Function0

internal class DeleteCardNavigateToCartAction(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
