/*
 * When invoked, it logs a fixed cancelled-deletion message under the ExternalCCList tag through
 * the fragment's logger helper.
 */
package com.welderel.checkout.payment.ui.cmr

internal class DeleteCardCancelLoggerOne(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.checkoutLoggerHelper.e(
            "ExternalCCList", "Delete External Credit Card Cancelled"
        )
    }
}
