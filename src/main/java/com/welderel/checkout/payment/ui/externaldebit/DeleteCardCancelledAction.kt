/*
 * A no-argument callback that, when invoked, only writes an error-level log entry noting that the
 * external debit card deletion was cancelled.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class DeleteCardCancelledAction(
    private val fragment: ExternalDebitCardListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLoggerHelper.e(
            "ExternalDebitList",
            "Delete External Debit Card Cancelled"
        )

    }

}
