/*
 * Does the same forwarding as DeletePaymentIntentFirst, calling the owning fragment's
 * deletePaymentIntentAndNavigateUp.
 */
package com.welderel.checkout.payment.ui.externaldebit

class DeletePaymentIntentSecond(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.deletePaymentIntentAndNavigateUp()
    }
}
