/*
 * Invoked as a callback, sends the owning fragment to the home screen.
 */
package com.welderel.checkout.payment.ui.externaldebit

class DeleteCardNavigateToHome(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.navigateToHome()
    }
}
