/*
 * On an undo-invoice event, marks undo as clicked in the view model before refreshing the payment
 * options header, so the flag is already set when the refresh runs.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

class UndoInvoiceCollector(private val fragment: PaymentOptionsListFragment) :
    FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        fragment.paymentViewModel.undoClicked = true
        fragment.updatePaymentOptionsHeader(true)
    }
}
