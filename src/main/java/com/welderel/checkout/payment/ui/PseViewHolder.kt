/*
 * Binds one PSE payment-option row, taking its display data from a supplied mapper function. A tap
 * on the row reports the option to the click callback. A tap on its edit control raises the PSE
 * bank-list event instead. In both cases the option is first written to the shared
 * previously-selected LiveData.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.databinding.RowPsePaymentMethodCcBinding
import com.welderel.checkout.payment.event_handlers.PseBankListEventHandler
import com.welderel.checkout.payment.models.PseRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.PaymentOption

class PseViewHolder(
    val binding: RowPsePaymentMethodCcBinding,
    val getPaymentOptionData: (paymentOption: PaymentOption) -> PseRowDataHolder,
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    val onPaymentOptionClicked: (PaymentOption, Int) -> Unit,
    private val openPseBottomsheetEventHandler: PseBankListEventHandler
) : PaymentOptionBaseViewHolder(binding.root) {

    override fun bind(paymentOption: PaymentOption, position: Int) {
        val rowData = getPaymentOptionData(paymentOption)
        binding.rowData = rowData
        // A disabled option is only styled as disabled here, and both click listeners below are
        // still attached.
        if (rowData.isDisabled) {
            binding.paymentMethodName.showAsDisabled()
        }
        itemView.setOnClickListener {
            // The option is recorded before the click is passed on, so the shared LiveData already
            // holds it when the callback runs.
            previousSelectedOption.value = paymentOption
            onPaymentOptionClicked.invoke(paymentOption, position)
        }
        binding.editPaymentMethod.setOnClickListener {
            this.previousSelectedOption.value = paymentOption
            // The option and its adapter position travel together, so the handler knows which row
            // asked for the bank list.
            openPseBottomsheetEventHandler.onOpenPse(Pair(paymentOption, position))
        }
    }

}
