/*
 * Invoked as a callback, sends the owning fragment back to the cart.
 */
package com.welderel.checkout.payment.ui.externaldebit

class DeleteCardNavigateToCart(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.navigateToCart()
    }
}
