/*
 * Callback that asks the fragment to fetch the guest user's saved cards.
 */
package com.welderel.checkout.payment.ui

internal class FetchGuestCardsAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.fetchGuestUserCards()
    }
}
