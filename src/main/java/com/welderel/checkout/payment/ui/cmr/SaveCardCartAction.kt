/*
 * A callback that sends the owning fragment to the cart.
 */
package com.welderel.checkout.payment.ui.cmr

internal class SaveCardCartAction(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.navigateToCart()
    }
}
