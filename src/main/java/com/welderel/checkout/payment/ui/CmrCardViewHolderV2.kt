/*
 * Binds one CMR card payment row. The injected getPaymentOptionData builds a CmrRowDataHolder from
 * the option and the promotions, and the binding renders it. Each tap in the row goes to the
 * shared listener or to an event handler, and selection leaves the row only through
 * previousSelectedOption and the listener.
 */
package com.welderel.checkout.payment.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.bindingExtensions.toHtmlSpanned
import com.welderel.checkout.R
import com.welderel.checkout.databinding.RowCmrPaymentMethodV2CcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.models.CmrRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption

class CmrCardViewHolderV2(
    val binding: RowCmrPaymentMethodV2CcBinding,
    val cmrPromotions: List<CartLinesCreditCardQuotaPromotion>,
    val listener: PaymentViewClickListener,
    val getPaymentOptionData: ((PaymentOption, List<CartLinesCreditCardQuotaPromotion>) -> CmrRowDataHolder),
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    private val openInstallmentsBottomSheetEventHandler: OpenInstallmentsBottomSheetHandler,
    val openFpayValidationEventHandler: SignalEventHandler,
    private val openActivateCardBottomSheetEventHandler: GenericEventHandler<ActivateCardType>,
) : PaymentOptionBaseViewHolder(binding.root) {

    override fun bind(paymentOption: PaymentOption, position: Int) {

        // Every visibility and click rule below depends on what this injected function computes.
        val cmrRowData = getPaymentOptionData.invoke(paymentOption, cmrPromotions)
        binding.rowData = cmrRowData

        binding.textValidation.text =
            binding.textValidation.context.getString(R.string.fpay_card_count).format().toHtmlSpanned()
        binding.textValidation.setOnClickListener {
            openFpayValidationEventHandler.sendSignalEvent()
        }

        // All three conditions must hold; a selected row with totalCreditCost "1.500" but an empty
        // installmentAmountAsText stays hidden.
        val showCtcContainer =
            cmrRowData.totalCreditCost.isNotEmpty() && cmrRowData.isSelected && cmrRowData.installmentAmountAsText != ""
        binding.ctcContainer.visibility = if (showCtcContainer) View.VISIBLE else View.GONE
        // Only the disabled case is applied; other rows leave paymentMethodName as it already is.
        if (cmrRowData.isDisabled) {
            binding.paymentMethodName.showAsDisabled()
        }

        // The lambda captures cmrRowData from this bind, so tapping a row that was selected when
        // bound does nothing.
        itemView.setOnClickListener {
            if (!cmrRowData.isSelected) {
                // The LiveData is set before the listener runs, so its observers already hold this
                // option when onPaymentOptionClicked is called.
                previousSelectedOption.value = paymentOption
                listener.onPaymentOptionClicked(paymentOption, position)
            }
        }

        binding.editPaymentMethod.setOnClickListener {
            listener.onChangeCreditCardClicked(paymentOption)
        }
        binding.installmentsNumberButton.setOnClickListener {
            // CMR tells the shared handler which installments bottom sheet to open.
            openInstallmentsBottomSheetEventHandler.onClick(InstallmentsBottomSheetType.CMR)
        }
        binding.ctcTooltip.setOnTouchImageViewListener {
            listener.onTotalCreditCostIconClicked(
                view = binding.ctcTooltip
            )
        }
        // Asks for the card-activation bottom sheet, tagged as CMR.
        binding.alertMessageText.setOnClickListener {
            openActivateCardBottomSheetEventHandler.sendEvent(ActivateCardType.CMR)
        }
    }
}
