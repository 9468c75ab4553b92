package com.welderel.checkout.payment.ui

import com.welderel.checkout.databinding.RowEmptyPaymentMethodCcBinding
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.PaymentOption

/** A row that shows nothing, for an option a list does not offer. */
class EmptyViewHolder(viewBinding: RowEmptyPaymentMethodCcBinding) : PaymentOptionBaseViewHolder(viewBinding.root) {
    override fun bind(paymentOption: PaymentOption, position: Int) = Unit
}
