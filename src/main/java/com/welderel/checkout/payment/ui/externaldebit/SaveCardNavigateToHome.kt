/*
 * Callback that sends the owning fragment to the home screen when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

class SaveCardNavigateToHome(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.navigateToHome()
    }
}
