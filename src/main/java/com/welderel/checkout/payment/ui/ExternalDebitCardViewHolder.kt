/*
 * Binds one external debit card payment row. bind gets the row's data holder through the supplied
 * function, gives it to the data-binding layout, then sets click handlers that capture this option
 * and position. Tapping the row reports the option to the listener and stores it in the shared
 * LiveData, but only when the row is not already selected. The edit control asks the listener to
 * change the card, and the validation text sends a signal event.
 */
package com.welderel.checkout.payment.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.bindingExtensions.toHtmlSpanned
import com.welderel.checkout.R
import com.welderel.checkout.databinding.RowExternalDebitCardPaymentMethodCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.models.ExternalDebitCardRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.PaymentOption

class ExternalDebitCardViewHolder(
    val binding: RowExternalDebitCardPaymentMethodCcBinding,
    val listener: PaymentViewClickListener,
    val getPaymentOptionData: (PaymentOption) -> ExternalDebitCardRowDataHolder,
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    val openFpayValidationEventHandler: SignalEventHandler
) : PaymentOptionBaseViewHolder(binding.root) {


    override fun bind(paymentOption: PaymentOption, position: Int) {
        val externalDebitCardRowData = getPaymentOptionData(paymentOption)
        binding.rowData = externalDebitCardRowData
        binding.textValidation.apply {
            text = String.format(context.getString(R.string.fpay_card_count)).toHtmlSpanned()
            setOnClickListener {
                openFpayValidationEventHandler.sendSignalEvent()
            }
        }

        // A disabled row only has its name greyed; its click handlers are still set below.
        if(externalDebitCardRowData.isDisabled) {
            binding.paymentMethodName.apply {
                setTextColor(ContextCompat.getColor(context, R.color.medium_grey))
            }
        }
        itemView.setOnClickListener {
            if (externalDebitCardRowData.isSelected.not()) {
                listener.onPaymentOptionClicked(paymentOption, position)
                // This runs after the listener call, so the shared value ends up holding the
                // option that was just tapped.
                previousSelectedOption.value = paymentOption
            }
        }
        binding.editPaymentMethod.setOnClickListener {
            listener.onChangeCreditCardClicked(paymentOption)
        }

    }
}
