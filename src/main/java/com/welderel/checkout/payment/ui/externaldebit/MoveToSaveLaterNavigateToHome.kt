/*
 * When invoked, calls the fragment's navigateToHome; it holds no other state.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class MoveToSaveLaterNavigateToHome(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigateToHome()
    }
}
