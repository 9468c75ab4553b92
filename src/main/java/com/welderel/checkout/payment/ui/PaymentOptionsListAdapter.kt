/*
 * Turns a list of payment options into RecyclerView rows, each built by a view holder chosen by
 * the option's type. getItemViewType reports the type's enum ordinal, and onCreateViewHolder maps
 * that number back to a PaymentOptionType to inflate the matching row binding. Each holder gets a
 * row-data function reference from PaymentViewModel, the shared previousSelectedOption LiveData
 * and the event handlers its row needs. Types with no dedicated holder use the inner
 * PaymentMethodListViewHolder, whose pricing and promotion views are set by the adapter's private
 * helpers. The list itself is supplied through updatePaymentOptionsList, and PAY_AT_AGENCY prices
 * can be patched in place through setPagoEffectivoPrice.
 */
package com.welderel.checkout.payment.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.databinding.RowCmrPaymentMethodV2CcBinding
import com.welderel.checkout.databinding.RowExternalCreditCardPaymentMethodV2CcBinding
import com.welderel.checkout.databinding.RowExternalDebitCardPaymentMethodCcBinding
import com.welderel.checkout.databinding.RowWelderelDebitCardPaymentMethodCcBinding
import com.welderel.checkout.databinding.RowGiftcardPaymentMethodCcBinding
import com.welderel.checkout.databinding.RowIndividualPaymentMethodCcBinding
import com.welderel.checkout.databinding.RowPsePaymentMethodCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.PseBankListEventHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.converters.PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
import core.mobile.payment.converters.PaymentOptionType.CMR_CREDIT_CARD
import core.mobile.payment.converters.PaymentOptionType.EXTERNAL_CREDIT_CARD
import core.mobile.payment.converters.PaymentOptionType.EXTERNAL_DEBIT_CARD
import core.mobile.payment.converters.PaymentOptionType.GIFT_CARD
import core.mobile.payment.converters.PaymentOptionType.PAY_AT_AGENCY
import core.mobile.payment.converters.PaymentOptionType.PSE
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PromotionBadge

class PaymentOptionsListAdapter(
    private val listener: PaymentViewClickListener,
    private val viewModel: PaymentViewModel,
    private val openInstallmentsBottomSheetEventHandler: OpenInstallmentsBottomSheetHandler,
    private val openPseBottomsheetEventHandler: PseBankListEventHandler,
    private val openFpayValidationEventHandler: SignalEventHandler,
    private val openActivateCardBottomSheetEventHandler: GenericEventHandler<ActivateCardType>,
    private val checkoutSharedPrefsHelper : CheckoutSharedPrefsHelper

) : RecyclerView.Adapter<PaymentOptionBaseViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and no rows are bound until updatePaymentOptionsList
     * supplies a list.
     */
    private var itemList: List<PaymentOption> = emptyList()

    /**
     * Binds the payment option at [position] to the given view holder.
     *
     * @param holder instance of a ViewHolder, which changes depending on the layout.
     * @param position position of the item in `itemList`
     */
    override fun onBindViewHolder(holder: PaymentOptionBaseViewHolder, position: Int) {
        // The position is passed along so the holder can report it back through the click
        // listener.
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionBaseViewHolder {
        // viewType is the ordinal produced by getItemViewType, so this conversion depends on
        // PaymentOptionType.from inverting ordinal. Every branch inflates with attachToRoot false,
        // since RecyclerView attaches the row itself.
        return when (PaymentOptionType.from(viewType)) {
            EXTERNAL_CREDIT_CARD -> {
                // Credit card rows also get the external card promotions, plus the installments
                // and validation handlers.
                ExternalCreditCardViewHolderV2(
                    RowExternalCreditCardPaymentMethodV2CcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    viewModel.externalCreditCardPromotions,
                    listener, viewModel::getExternalCreditCardRowData,
                    viewModel.previousSelectedOption,
                    openInstallmentsBottomSheetEventHandler,
                    openFpayValidationEventHandler
                )
            }
            CMR_CREDIT_CARD -> {
                // CMR rows take the same inputs as external credit cards, plus the activate-card
                // handler.
                CmrCardViewHolderV2(
                    RowCmrPaymentMethodV2CcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    viewModel.cmrCreditCardPromotions,
                    listener, viewModel::getCmrCreditCardRowData,
                    viewModel.previousSelectedOption,
                    openInstallmentsBottomSheetEventHandler,
                    openFpayValidationEventHandler,
                    openActivateCardBottomSheetEventHandler
                )
            }
            EXTERNAL_DEBIT_CARD -> {
                // Debit rows get no promotions and no installments handler.
                ExternalDebitCardViewHolder(
                    RowExternalDebitCardPaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener, viewModel::getExternalDebitCardRowData,
                    viewModel.previousSelectedOption,
                    openFpayValidationEventHandler
                )
            }
            BANCO_WELDEREL_DEBIT_CARD -> {
                WelderelDebitCardViewHolder(
                    RowWelderelDebitCardPaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener, viewModel::getWelderelDebitCardRowData,
                    viewModel.previousSelectedOption,
                    openFpayValidationEventHandler,
                    openActivateCardBottomSheetEventHandler
                )
            }
            GIFT_CARD -> {
                // Gift card rows take the listener last and no event handlers.
                GiftCardViewHolder(
                    RowGiftcardPaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    viewModel::getGiftCardRowDataHolder,
                    viewModel.previousSelectedOption,
                    listener
                )
            }
            PSE -> {
                // PSE receives only the onPaymentOptionClicked function reference instead of the
                // whole listener, plus the bank list handler.
                PseViewHolder(
                    RowPsePaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    viewModel::getPseRowData,
                    viewModel.previousSelectedOption,
                    listener::onPaymentOptionClicked,
                    openPseBottomsheetEventHandler
                )
            }
            else -> {
                // Covers PAY_AT_AGENCY and every other type not matched above; only these rows
                // receive the promotion badge list.
                PaymentMethodListViewHolder(
                    RowIndividualPaymentMethodCcBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    viewModel.promotionBadges,
                    viewModel.previousSelectedOption
                )
            }
        }

    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Ties the view type to the enum's declaration order, so reordering PaymentOptionType
        // changes these numbers in step with from().
        return itemList[position].type.ordinal
    }

    /**
     * Declared inner so bind can reach the adapter's viewModel, listener, shared prefs helper and
     * private pricing helpers.
     */
    inner class PaymentMethodListViewHolder(
        var binding: RowIndividualPaymentMethodCcBinding,
        val promoBadges: List<PromotionBadge>,
        val previousSelectedOption: MutableLiveData<PaymentOption>,
    ) : PaymentOptionBaseViewHolder(binding.root) {

        override fun bind(paymentOption: PaymentOption, position: Int) {

            // The helper is handed to the info view on every bind, before rowData is assigned.
            this.binding.textViewPaymentMethodInfo.setCheckoutSharedPrefsHelper(checkoutSharedPrefsHelper)

            val paymentOptionRowData = viewModel.getPaymentOptionRowData(paymentOption, itemView.context)
            binding.rowData = paymentOptionRowData

            // A selected row hides its note; the click handler below shows it again only when the
            // description is non-empty.
            if (paymentOptionRowData.isSelected) {
                binding.textViewNote.visibility = View.GONE
            }

            // Disabled options turn the edit link into a "why" text with all compound drawables
            // removed, and grey out the name and info text.
            if (!paymentOption.isEnabled) {
                binding.textViewPaymentMethodEdit.visibility = View.VISIBLE
                binding.textViewPaymentMethodEdit.text =
                    binding.textViewPaymentMethodEdit.context.getString(R.string.text_why)
                binding.textViewPaymentMethodEdit.isClickable = true
                binding.textViewPaymentMethodEdit.isEnabled = true
                binding.textViewPaymentMethodEdit.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                binding.textViewPaymentMethodName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.medium_grey
                    )
                )
                binding.textViewPaymentMethodInfo.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.medium_grey
                    )
                )

            } else {
                // Only enabled options get pricing and promotion text; price views are adjusted
                // before the promotion badge is applied.
                setProductPrice(paymentOption, binding)
                setPromotionText(promoBadges, binding, paymentOption.type)

                // An empty ouDiscount in the row data hides the discount view even if the pricing
                // helpers just made it visible.
                if (paymentOptionRowData.ouDiscount.isEmpty()) {
                    binding.txtOuDiscount.visibility = View.GONE
                }

                // Lets links embedded in the info text respond to taps.
                binding.textViewPaymentMethodInfo.movementMethod = LinkMovementMethod.getInstance()

            }

            itemView.setOnClickListener {
                // Taps on an already selected row do nothing. Otherwise the listener is notified
                // first, then the note is toggled, then the option is stored in the LiveData
                // shared by all holders this adapter creates.
                if (!paymentOptionRowData.isSelected) {
                    listener.onPaymentOptionClicked(paymentOption, position)

                    if (paymentOptionRowData.description.isNotEmpty()) binding.textViewNote.visibility =
                        View.VISIBLE
                    else binding.textViewNote.visibility = View.GONE

                    previousSelectedOption.value = paymentOption
                }
            }

            binding.textViewPaymentMethodEdit.setOnClickListener {
                // Fires whether or not the option is enabled, so the "why" text of a disabled row
                // also routes here.
                listener.onChangeCreditCardClicked(paymentOption)
            }
        }
    }

    /**
     * price1 and price2 are handled in that order, so when both are non-empty the price2 branch
     * runs last and its price wins. For example, price1 "10" and price2 "8" call setPriceToShow
     * twice and leave "8" shown.
     */
    private fun setProductPrice(option: PaymentOption, binding: RowIndividualPaymentMethodCcBinding) {
        if (option.price1.isNotEmpty()) {
            if (option.shouldShowPrice1OpportunityIcon) {
                showOUPricing(option, binding)
            } else if (!option.shouldShowPrice1OpportunityIcon) {
                showNonOUPricing(option, binding)
            }
            binding.setPriceToShow(option.price1)
        }

        if (option.price2.isNotEmpty()) {
            if (option.shouldShowPrice2OpportunityIcon) {
                showOUPricing(option, binding)
            } else if (!option.shouldShowPrice2OpportunityIcon) {
                showNonOUPricing(option, binding)
            }
            binding.setPriceToShow(option.price2)
        }
    }

    private fun setPromotionText(
        promotionList: List<PromotionBadge>,
        binding: RowIndividualPaymentMethodCcBinding,
        paymentOptionType: PaymentOptionType
    ) {
        // Matches on the enum name, so a badge applies only if its location string equals, for
        // example, "PAY_AT_AGENCY"; the first match wins.
        var badge = promotionList.find { promotionBadge ->
            promotionBadge.location == paymentOptionType.name
        }
        // With no matching badge or empty text, txtPromo keeps whatever text it already had.
        if (!badge?.text.isNullOrEmpty()) {
            binding.txtPromo.text = badge?.text
        }
    }

    private fun showNonOUPricing(
        option: PaymentOption,
        binding: RowIndividualPaymentMethodCcBinding
    ) {
        // Only PAY_AT_AGENCY changes any views. Its selected flag is true only when the view
        // model's selected type is PAY_AT_AGENCY and the Servipag detail has data.
        when (option.type) {
            PAY_AT_AGENCY -> {
                setNonOUPriceViews(
                    viewModel.viewDataHolder.selectedOptionType == PAY_AT_AGENCY
                            && viewModel.selectedServipagDetail.servipagData.isNotEmpty(),
                    option,
                    binding
                )
            }
            else -> {}
        }
    }

    private fun setNonOUPriceViews(
        ifCardSelected: Boolean,
        option: PaymentOption,
        binding: RowIndividualPaymentMethodCcBinding
    ) {
        // When selected, the plain price is shown and the normal price hidden. A discount such as
        // "15" is formatted through ou_discount with the arguments "15" and "%", and the separate
        // discount view stays hidden.
        if (ifCardSelected) {
            binding.textViewProductNormalPrice.visibility = View.GONE
            binding.textViewProductPrice.visibility = View.VISIBLE
            if (option.amount.discountPercentage.isNotEmpty() && option.amount.discountPercentage != "0") {
                binding.setOUDiscount(
                    binding.txtDiscount.context.getString(
                        R.string.ou_discount,
                        option.amount.discountPercentage,
                        "%"
                    )
                )
                binding.txtOuDiscount.visibility = View.GONE
            }
        } else if (!ifCardSelected) {
            if (option.amount.discountPercentage.isNotEmpty() && option.amount.discountPercentage != "0") {
                if (option.isEnabled) {
                    binding.txtOuDiscount.visibility = View.VISIBLE
                    binding.txtOuDiscount.setCompoundDrawables(null, null, null, null)
                    binding.textViewProductPrice.visibility = View.GONE
                } else {
                    binding.txtOuDiscount.visibility = View.GONE
                }
            } else {
                // Without a discount, the choice reads price1's opportunity flag even when this
                // path was reached from the price2 branch.
                if (option.shouldShowPrice1OpportunityIcon) {
                    binding.txtOuDiscount.visibility = View.VISIBLE
                    binding.textViewProductPrice.visibility = View.GONE
                } else {
                    binding.textViewProductPrice.visibility = View.GONE
                    binding.txtOuDiscount.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the discount view and hides the price, whatever option is given.
     */
    private fun showOUPricing(
        option: PaymentOption,
        binding: RowIndividualPaymentMethodCcBinding
    ) {
        hideOUDiscountViews(binding)
    }

    private fun hideOUDiscountViews(binding: RowIndividualPaymentMethodCcBinding) {
        binding.txtOuDiscount.visibility = View.VISIBLE
        binding.textViewProductPrice.visibility = View.GONE
    }

    /**
     * Patches price1 of the first PAY_AT_AGENCY option in place. A null price or a list with no
     * such option leaves everything unchanged, and no redraw is requested here.
     */
    fun setPagoEffectivoPrice(price: String?) {
        itemList.firstOrNull { it.type == PAY_AT_AGENCY }.apply {
            if (price != null) {
                if (this != null) {
                    this.price1 = price
                }
            }
        }
    }

    /**
     * Replaces the backing list that getItemCount, getItemViewType and onBindViewHolder read; this
     * method calls no notify method.
     */
    fun updatePaymentOptionsList(paymentOptions: List<PaymentOption>) {
        itemList = paymentOptions
    }

}
