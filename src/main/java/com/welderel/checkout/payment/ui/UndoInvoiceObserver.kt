/*
 * Sends events from the fragment's undoInvoiceHandler to UndoInvoiceCollector until collection
 * ends.
 */
package com.welderel.checkout.payment.ui

class UndoInvoiceObserver(private val fragment: PaymentOptionsListFragment) {
    suspend fun observe() {
        fragment.undoInvoiceHandler.eventFlow
            .collect(UndoInvoiceCollector(fragment))
    }
}
