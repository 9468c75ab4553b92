/*
 * On each emission, refreshes the payment options header and then shows a toast, without reading
 * the emitted option.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceSavedCollector(private val fragment: PaymentOptionsListFragment) : FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        fragment.updatePaymentOptionsHeader()
        // The view passed is null when the binding is absent.
        fragment.paymentCustomToast.show(
            fragment.viewDataBinding?.rootView?.rootView,
            0,
            "FACTURA_SAVED"
        )
    }
}
