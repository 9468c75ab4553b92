/*
 * When invoked, only logs the cancelled external debit card deletion at error level, with the same
 * tag and message as DeleteCardCancelledAction.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class DeleteCardCancelledFallbackAction(
    private val fragment: ExternalDebitCardListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLoggerHelper.e(
            "ExternalDebitList",
            "Delete External Debit Card Cancelled"
        )

    }

}
