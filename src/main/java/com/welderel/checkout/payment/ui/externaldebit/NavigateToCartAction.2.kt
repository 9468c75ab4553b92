/*
 * Wraps the fragment's navigateToCart call as a no-argument Unit callback that runs only when
 * invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class NavigateToCartAction(
    private val fragment: ExternalDebitCardListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
