/*
 * Binds one external credit card payment row. The injected getPaymentOptionData builds an
 * ExternalCreditCardRowDataHolder from the option and promotions, and the binding renders it. Taps
 * in the row go to the shared PaymentViewClickListener or to the Fpay-validation and installments
 * handlers.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.bindingExtensions.toHtmlSpanned
import com.welderel.checkout.R
import com.welderel.checkout.databinding.RowExternalCreditCardPaymentMethodV2CcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.models.ExternalCreditCardRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption

class ExternalCreditCardViewHolderV2(
    val binding: RowExternalCreditCardPaymentMethodV2CcBinding,
    val externalCreditCardPromotions: List<CartLinesCreditCardQuotaPromotion>,
    val listener: PaymentViewClickListener,
    val getPaymentOptionData: ((PaymentOption, List<CartLinesCreditCardQuotaPromotion>) -> ExternalCreditCardRowDataHolder),
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    private val openInstallmentsBottomSheetEventHandler: OpenInstallmentsBottomSheetHandler,
    val openFpayValidationEventHandler: SignalEventHandler

) : PaymentOptionBaseViewHolder(binding.root) {

    override fun bind(paymentOption: PaymentOption, position: Int) {
        // All shown state, including the selected and disabled flags, comes from the holder this
        // function returns.
        val externalCreditCardData = getPaymentOptionData.invoke(paymentOption, externalCreditCardPromotions)
        binding.rowData = externalCreditCardData
        binding.textValidation.text =
            binding.textValidation.context.getString(R.string.fpay_card_count).format().toHtmlSpanned()
        binding.textValidation.setOnClickListener {
            openFpayValidationEventHandler.sendSignalEvent()
        }
        // Only disabled rows are changed here; other rows leave paymentMethodName untouched.
        if (externalCreditCardData.isDisabled) {
            binding.paymentMethodName.showAsDisabled()
        }
        // The check uses externalCreditCardData captured at bind time, so tapping a row that was
        // already selected when bound does nothing.
        itemView.setOnClickListener {
            if (!externalCreditCardData.isSelected) {
                // Here the listener runs before previousSelectedOption is updated, so code
                // reacting to onPaymentOptionClicked still sees the earlier value.
                listener.onPaymentOptionClicked(paymentOption, position)
                previousSelectedOption.value = paymentOption
            }
        }
        binding.editPaymentMethod.setOnClickListener {
            listener.onChangeCreditCardClicked(paymentOption)
        }
        binding.installmentsNumberButton.setOnClickListener {
            // EXT_CC selects the external-card variant of the installments bottom sheet.
            openInstallmentsBottomSheetEventHandler.onClick(InstallmentsBottomSheetType.EXT_CC)
        }
    }
}
