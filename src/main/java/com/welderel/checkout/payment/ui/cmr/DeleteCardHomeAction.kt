/*
 * A callback that sends the owning fragment to the home screen.
 */
package com.welderel.checkout.payment.ui.cmr

internal class DeleteCardHomeAction(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.navigateToHome()
    }
}
