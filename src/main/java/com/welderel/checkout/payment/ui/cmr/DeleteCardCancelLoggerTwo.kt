/*
 * Records the same cancelled external card deletion message and tag through the owning fragment's
 * logger helper.
 */
package com.welderel.checkout.payment.ui.cmr

internal class DeleteCardCancelLoggerTwo(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.checkoutLoggerHelper.e(
            "ExternalCCList", "Delete External Credit Card Cancelled"
        )
    }
}
