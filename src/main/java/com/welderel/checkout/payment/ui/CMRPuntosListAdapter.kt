/*
 * Shows a fixed list of payment options in a RecyclerView, giving CMR credit card entries a full
 * row and every other type an empty row. getItemViewType tags each position with its option type's
 * ordinal, onCreateViewHolder turns that tag back into a type to pick a holder, and
 * onBindViewHolder hands the item to whichever holder was built. The view model, promotions,
 * listener and the three event handlers are passed only into CMR holders.
 */
package com.welderel.checkout.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welderel.checkout.databinding.RowCmrPaymentMethodV2CcBinding
import com.welderel.checkout.databinding.RowEmptyPaymentMethodCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import com.welderel.checkout.payment.viewmodel.PaymentViewModel

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption

/**
 * itemList is read by index and never changed here, so positions stay valid only while the caller
 * keeps the same list.
 */
internal class CMRPuntosListAdapter(
    private val itemList: List<PaymentOption>,
    private val listener: PaymentViewClickListener,
    private val viewModel: PaymentViewModel,
    private val cmrPromotions: List<CartLinesCreditCardQuotaPromotion>,
    private val openInstallmentsBottomSheetEventHandler: OpenInstallmentsBottomSheetHandler,
    private val openFpayValidationEventHandler: SignalEventHandler,
    private val openActivateCardBottomSheetEventHandler: GenericEventHandler<ActivateCardType>
) : RecyclerView.Adapter<PaymentOptionBaseViewHolder>() {

    override fun onBindViewHolder(holder: PaymentOptionBaseViewHolder, position: Int) {
        // Binding is fully delegated, and the holder gets both the option and its position, so
        // each holder type decides what to draw.
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentOptionBaseViewHolder {
        // The view type is the ordinal written by getItemViewType, and from must map it back to
        // the same constant for a CMR card to reach its row.
        return when(PaymentOptionType.from(viewType)) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                // previousSelectedOption is read from the view model when the holder is created,
                // not on each bind, while getCmrCreditCardRowData is passed as a function
                // reference so the holder decides when to ask for row data.
                CmrCardViewHolderV2(
                    binding = RowCmrPaymentMethodV2CcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    cmrPromotions = cmrPromotions,
                    listener = listener,
                    getPaymentOptionData = viewModel::getCmrCreditCardRowData,
                    previousSelectedOption = viewModel.previousSelectedOption,
                    openInstallmentsBottomSheetEventHandler = openInstallmentsBottomSheetEventHandler,
                    openFpayValidationEventHandler = openFpayValidationEventHandler,
                    openActivateCardBottomSheetEventHandler = openActivateCardBottomSheetEventHandler
                )
            }
            else -> {
                // Every non-CMR type shares this empty row, so such options still get a holder.
                EmptyViewHolder(
                    viewBinding = RowEmptyPaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // An ordinal follows enum declaration order, so reordering PaymentOptionType changes these
        // view type numbers.
        return itemList[position].type.ordinal
    }
}
