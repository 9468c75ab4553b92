/*
 * Callback that forwards to the owning fragment's deletePaymentIntentAndNavigateUp when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

class DeletePaymentIntentFirst(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.deletePaymentIntentAndNavigateUp()
    }
}
