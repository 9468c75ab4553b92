/*
 * Adapts the fragment's navigateToCart into a no-argument callback that can be stored and invoked
 * later.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class NavigateToCartAction(
    private val fragment: ExternalDebitCardListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }

}
