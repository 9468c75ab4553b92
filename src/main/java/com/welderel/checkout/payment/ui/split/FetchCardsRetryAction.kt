/*
 * Function-typed action; invoking it calls the fragment's fetchGuestUserCards.
 */
package com.welderel.checkout.payment.ui.split

class FetchCardsRetryAction(
        private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.fetchGuestUserCards()
    }
}
