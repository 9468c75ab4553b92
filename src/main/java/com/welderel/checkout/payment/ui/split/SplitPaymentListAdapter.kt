/*
 * Supplies rows for a RecyclerView of payment options and builds a different view holder for each
 * kind of option. getItemViewType turns each item's type into its ordinal. onCreateViewHolder
 * passes that number to PaymentOptionType.from and inflates the external card row, the CMR card
 * row, or an empty row for any other kind. onBindViewHolder then hands the item and its position
 * to the holder. Every holder created gets the view model and the event handlers passed to the
 * constructor, and all rows are read from itemList, which updatePaymentOptionsList replaces.
 */
package com.welderel.checkout.payment.ui.split

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welderel.checkout.databinding.RowCmrPaymentMethodV2CcBinding
import com.welderel.checkout.databinding.RowEmptyPaymentMethodCcBinding
import com.welderel.checkout.databinding.RowExternalCreditCardPaymentMethodV2CcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.ui.CmrCardViewHolderV2
import com.welderel.checkout.payment.ui.EmptyViewHolder
import com.welderel.checkout.payment.ui.ExternalCreditCardViewHolderV2
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import com.welderel.checkout.payment.viewmodel.PaymentViewModel

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentOption

class SplitPaymentListAdapter constructor(  private val listener: PaymentViewClickListener,
                                                private val viewModel: PaymentViewModel,
                                                private val openInstallmentsBottomSheetEventHandler: OpenInstallmentsBottomSheetHandler,
                                                 private val openFpayValidationEventHandler: SignalEventHandler,
                                                 private val openActivateCardBottomSheetEventHandler: GenericEventHandler<ActivateCardType>
) :
    RecyclerView.Adapter<PaymentOptionBaseViewHolder>() {

    /**
     * Starts empty, so getItemCount reports zero and no holder is built until a list is supplied.
     */
    private var itemList: List<PaymentOption> = emptyList()

    override fun onBindViewHolder(holder: PaymentOptionBaseViewHolder, position: Int) {
        // All binding work is delegated to the holder, which receives the row position along with
        // the option.
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentOptionBaseViewHolder {

        // The view type arrives as the ordinal produced by getItemViewType, so both methods must
        // rely on the same enum; for example, an item whose type is CMR_CREDIT_CARD reaches the
        // CMR branch below.
        return when (PaymentOptionType.from(viewType)) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                val externalCreditCardPaymentMethodViewBinding =
                    RowExternalCreditCardPaymentMethodV2CcBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The row data is passed as a function reference to the view model getter rather
                // than as a computed value.
                ExternalCreditCardViewHolderV2(
                    externalCreditCardPaymentMethodViewBinding,
                    viewModel.externalCreditCardPromotions,
                    listener,
                    viewModel::getExternalCreditCardRowData,
                    viewModel.previousSelectedOption,openInstallmentsBottomSheetEventHandler,openFpayValidationEventHandler
                )
            }
            PaymentOptionType.CMR_CREDIT_CARD -> {
                val cmrPaymentMethodViewBinding =
                    RowCmrPaymentMethodV2CcBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                // This holder takes the same arguments as the external card holder, plus the
                // handler for the activate-card bottom sheet.
                CmrCardViewHolderV2(
                    cmrPaymentMethodViewBinding,
                    viewModel.cmrCreditCardPromotions,
                    listener,
                    viewModel::getCmrCreditCardRowData,
                    viewModel.previousSelectedOption,openInstallmentsBottomSheetEventHandler,
                    openFpayValidationEventHandler,
                    openActivateCardBottomSheetEventHandler
                )
            }
            else -> {
                // Any kind not matched above gets a row built from the empty layout, with no
                // listener, view model or handler attached.
                val emptyViewBinding = RowEmptyPaymentMethodCcBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                EmptyViewHolder(emptyViewBinding)
            }

        }
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        // RecyclerView supplies the position, so it must fall inside the current itemList.
        return itemList[position].type.ordinal
    }

    fun updatePaymentOptionsList(paymentOptions: List<PaymentOption>) {
        // This method only swaps the reference and makes no notify call on the adapter.
        itemList = paymentOptions
    }
}
