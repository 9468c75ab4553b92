/*
 * When invoked, calls the fragment's navigateToCart; it holds no other state.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class CaptureIntentErrorNavigateToCart(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigateToCart()
    }
}
