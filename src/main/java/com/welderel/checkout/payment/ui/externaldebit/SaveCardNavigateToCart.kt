/*
 * Callback that sends the owning fragment back to the cart when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

class SaveCardNavigateToCart(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.navigateToCart()
    }
}
