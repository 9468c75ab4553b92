/*
 * Binds one debit card payment row with the same flow as the external debit card row, plus an
 * alert that opens the card activation sheet. The data holder from the supplied function feeds the
 * layout, the validation text sends a signal event, and a disabled holder greys the name. A row
 * tap notifies the listener and stores the option in the shared LiveData only while the row is
 * unselected. The edit control requests a card change.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.bindingExtensions.toHtmlSpanned
import com.welderel.checkout.R
import com.welderel.checkout.databinding.RowWelderelDebitCardPaymentMethodCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.models.WelderelDebitCardRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import core.mobile.payment.viewstate.PaymentOption

/**
 * The activation-sheet handler is private, unlike the other constructor values, so only code
 * inside this class can reach it.
 */
class WelderelDebitCardViewHolder(
    val binding: RowWelderelDebitCardPaymentMethodCcBinding,
    val listener: PaymentViewClickListener,
    val getPaymentOptionData: (PaymentOption) -> WelderelDebitCardRowDataHolder,
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    val openFpayValidationEventHandler: SignalEventHandler,
    private val openActivateCardBottomSheetEventHandler: GenericEventHandler<ActivateCardType>
) : PaymentOptionBaseViewHolder(binding.root) {

    override fun bind(paymentOption: PaymentOption, position: Int) {
        val externalDebitCardRowData = getPaymentOptionData(paymentOption)
        binding.rowData = externalDebitCardRowData
        binding.textValidation.apply {
            // The resource string goes through String.format with no arguments and is then
            // rendered as HTML spans.
            text = String.format(context.getString(R.string.fpay_card_count)).toHtmlSpanned()
            setOnClickListener {
                openFpayValidationEventHandler.sendSignalEvent()
            }
        }

        if (externalDebitCardRowData.isDisabled) {
            binding.paymentMethodName.showAsDisabled()
        }
        itemView.setOnClickListener {
            // This guard keeps a tap on the selected row from notifying the listener or rewriting
            // the shared LiveData.
            if (externalDebitCardRowData.isSelected.not()) {
                listener.onPaymentOptionClicked(paymentOption, position)
                previousSelectedOption.value = paymentOption
            }
        }
        binding.editPaymentMethod.setOnClickListener {
            listener.onChangeCreditCardClicked(paymentOption)
        }

        // The alert always requests the activation sheet for WELDEREL_DEBIT, whatever option this
        // row shows.
        binding.alertMessageText.setOnClickListener {
            openActivateCardBottomSheetEventHandler.sendEvent(ActivateCardType.WELDEREL_DEBIT)
        }
    }
}
