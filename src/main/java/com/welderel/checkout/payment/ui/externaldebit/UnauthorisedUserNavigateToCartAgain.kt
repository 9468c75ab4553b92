/*
 * Same as UnauthorisedUserNavigateToCart: invoking it only calls the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class UnauthorisedUserNavigateToCartAgain(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigateToCart()
    }
}
