package com.welderel.checkout.payment.ui

import com.welderel.checkout.databinding.RowEmptyPaymentMethodCcBinding
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.PaymentOption

/** The row of an option a list does not show: an empty row. */
class EmptyViewHolder(private val viewBinding: RowEmptyPaymentMethodCcBinding) : PaymentOptionBaseViewHolder(viewBinding.root) {
    override fun bind(paymentOption: PaymentOption, position: Int) {
        viewBinding.rowData = this
    }
}
