/*
 * Binds the order-confirmation block that shows the order total, the discount and how the order
 * was paid. bind casts the generic view state and pushes totals into the data-binding layout. It
 * then branches on whether the preferred list holds a CMR_POINT entry. With such an entry it shows
 * the points container, recomputes the total shown and fills the card paid with the points through
 * setPuntosPaymentDetails. Without one, updatePaymentUI walks the list, filling the primary row
 * for the first entry and the split row for later ones. Installment views are looked up on the
 * whole itemView, so entries share them and the last write wins.
 */
package com.welderel.checkout.ocp.adapter

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.welderel.checkout.R
import com.welderel.checkout.databinding.LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding
import com.welderel.checkout.payment.factory.country.CountryFactory
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.components.TextViewLatoBold
import com.welderel.uidesignsystem.components.TextViewLatoRegular
import com.welderel.uidesignsystem.components.TintableImageView

import core.mobile.common.PriceFormatter
import core.mobile.order.viewstate.FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.PreferredOptionsViewState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.session.common.CoreUserProfileHelper

import java.math.BigDecimal

/**
 * context resolves strings, countryFactory supplies the country-specific Visa debit icon, and
 * coreUserProfileHelper supplies the country code checked for PAY_AT_AGENCY.
 */
class OrderConfirmationAndesTotalAndPaymentDetailViewHolder(
    private val layoutBinding: LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding,
    private val context: Context,
    private val countryFactory: CountryFactory,
    private val coreUserProfileHelper: CoreUserProfileHelper
) : OrderConfirmationViewHolder(layoutBinding.root) {

    /**
     * A null card number leaves the row untouched, and an empty one hides both the number and the
     * whole payment row. Otherwise the masked_card_number string is prefixed to the digits, so
     * "4321" shows as that string followed by 4321.
     */
    private fun displayMaskedCardNumber(cardNumber: String?, paymentItemView: View) {
        cardNumber?.apply {
            if (cardNumber.isNotEmpty()) {
                val maskedCardNumberText = context.getString(R.string.masked_card_number) + cardNumber
                paymentItemView.findViewById<TextViewLatoBold>(R.id.card_number1).text = maskedCardNumberText
            } else {
                paymentItemView.findViewById<TextViewLatoBold>(R.id.card_number1).visibility = GONE
                paymentItemView.visibility = GONE
            }
        }
    }

    /**
     * Hides the installment label and number on the whole item, not on one row, so a later entry
     * calling this also hides installments an earlier entry filled.
     */
    private fun hideInstallements() {
        itemView.findViewById<AppCompatTextView>(R.id.tv_installment).visibility = GONE
        itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).visibility = GONE
    }

    /**
     * Does nothing unless the list holds an entry that is not CMR_POINT, and it uses the first
     * such entry. That card is always shown in the primary row with the fpay icon, while the
     * points line combines the redeemed amount from cmrPuntos with the card entry's cmrPoints.
     */
    private fun setPuntosPaymentDetails(
        cmrPuntos: PreferredOptionsViewState,
        paymentList : List<PreferredOptionsViewState>
    ) {
        // Shadows the constructor context inside this method, so strings here come from the item
        // view's context.
        val context = itemView.context
        // The payment used together with the CMR points
        val cardPayment = paymentList.find { it.paymentName != PaymentOptionType.CMR_POINT.name }
        cardPayment?.run {
            itemView.findViewById<View>(R.id.primaryPaymentView).findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                context.getString(R.string.oc_paid_via_puntos_and_cmr)
            itemView.findViewById<View>(R.id.primaryPaymentView).findViewById<TintableImageView>(R.id.payment_type1)
                .setImageResource(R.drawable.ic_payment_method_fpay)

            // With card number "1234" and installments "3", the text is masked_card_number +
            // "1234" followed by the dues string formatted with "3". An empty number hides the
            // whole primary row instead.
            if (this.cardNumber.isNotEmpty()) {
                val maskedCardNumber =
                    context.getString(R.string.masked_card_number) + this.cardNumber +
                            String.format(context.getString(R.string.dues), this.installments)
                itemView.findViewById<View>(R.id.primaryPaymentView)
                    .findViewById<TextViewLatoBold>(R.id.card_number1).text = maskedCardNumber
            } else {
                itemView.findViewById<View>(R.id.primaryPaymentView).visibility = GONE
            }

            val formattedPuntosValue = PriceFormatter.formatPrice(cmrPuntos.cmrPointsRedeemed.toDouble(), 1.0)
            itemView.findViewById<ConstraintLayout>(R.id.containerCmrPuntos).findViewById<FATextView>(R.id.textViewSubLabelCmrPuntos)
                .apply {
                    // The first format argument is the formatted redeemed amount from the points
                    // entry, and the second is cmrPoints from the card entry.
                    text = context.getString(
                        R.string.oc_cmr_puntos_points_redeemed,
                        formattedPuntosValue, cardPayment.cmrPoints
                    )
                }
        }

    }

    /**
     * Called once for every entry past index 0, so repeated calls only set the same visibility and
     * the same labels again. Rows are numbered 1 and 2 through payment_method_count.
     */
    private fun showSplitPayment() {

        itemView.findViewById<View>(R.id.paymentDivider).visibility = VISIBLE
        itemView.findViewById<View>(R.id.splitPaymentView).visibility = VISIBLE
        itemView.findViewById<View>(R.id.primaryPaymentView).findViewById<TextViewLatoBold>(R.id.paymentMethod).text =
            String.format(context.getString(R.string.payment_method_count), 1)
        itemView.findViewById<View>(R.id.splitPaymentView).findViewById<TextViewLatoBold>(R.id.paymentMethod).text =
            String.format(context.getString(R.string.payment_method_count), 2)
    }
    /**
     * Index 0 fills the primary row and every later index fills the split row, so a third entry
     * overwrites what the second one wrote. cmrPoints are summed over all entries, so 120 and 30
     * give 150. An empty list touches no row and shows 0 points. A paymentName matching no branch
     * leaves that row's text and icon as they were.
     */
    private fun updatePaymentUI(preferredList: List<PreferredOptionsViewState>) {
        var totalCMRPoints = 0
        preferredList.forEachIndexed { index, preferredOptionsViewState ->
            val preferredPaymentMode = preferredOptionsViewState.paymentName
            totalCMRPoints += preferredOptionsViewState.cmrPoints
            val paymentItemView =
                when (index) {
                    0 -> {
                        itemView.findViewById<View>(R.id.primaryPaymentView)
                    }
                    else -> {
                        showSplitPayment()
                        itemView.findViewById<View>(R.id.splitPaymentView)
                    }
                }
            when (preferredPaymentMode) {
                "CMR_CREDIT_CARD" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.cmr_welderel)
                    // The installment number comes from this option's own entry.
                    itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).text =
                        preferredOptionsViewState.installments
                    paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                        .setImageResource(R.drawable.ic_payment_method_cmr)
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                }
                "EXTERNAL_DEBIT_CARD" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.payment_option_webpay)
                    hideInstallements()

                    // The provider comes from this option's entry. An unlisted or null provider
                    // leaves the icon as it was.
                    preferredOptionsViewState.provider?.apply {
                        when (this) {
                            "Visa" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(countryFactory.getCountry().externalDebitCardIconWithVisaProvider)
                            }
                            "Mastercard" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_mastercard)
                            }
                            "Diners Club" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_diners_oc)
                            }
                            "American Express" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_amex_oc)
                            }
                        }
                    }
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                }
                "EXTERNAL_CREDIT_CARD" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.credit_card_header_text)
                    itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).text =
                        preferredOptionsViewState.installments

                    preferredOptionsViewState.provider?.apply {
                        when (this) {
                            "Visa" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_visa_blue)
                            }
                            "Mastercard" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_mastercard)
                            }
                            "Diners Club" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_diners_oc)
                            }
                            "American Express" -> {
                                paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                                    .setImageResource(R.drawable.ic_payment_amex_oc)
                            }
                        }
                    }
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                }
                "GIFT_CARD" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.gift_card_title)
                    paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                        .setImageResource(R.drawable.ic_payment_method_giftcard)
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                    hideInstallements()
                }
                "BANCO_WELDEREL_DEBIT_CARD" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.banco_welderel)
                    paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                        .setImageResource(R.drawable.ic_payment_method_banco)
                    hideInstallements()
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                }
                "PAY_AT_AGENCY" -> {
                    // For PE, this option's own row is hidden.
                    // Other countries reuse the installment label and number to show the barcode.
                    if(coreUserProfileHelper.countryCode() == "PE"){
                        paymentItemView.visibility = GONE
                        itemView.findViewById<AppCompatTextView>(R.id.tv_installment).visibility = GONE
                    }else {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_installment).text =
                            context.getString(R.string.barcode_servipag)
                        itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).text =
                            preferredOptionsViewState.barcode

                        paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                            context.getString(R.string.servipag)

                        paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                            .setImageResource(R.drawable.ic_servipag_app_paymentdetail_square)
                    }
                }
                "WALLET" -> {
                    paymentItemView.findViewById<TextViewLatoRegular>(R.id.txtVwPaymentType).text =
                        context.getString(R.string.fpay)
                    paymentItemView.findViewById<TintableImageView>(R.id.payment_type1)
                        .setImageResource(R.drawable.ic_payment_method_fpay)
                    itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).text =
                        preferredOptionsViewState.installments
                    displayMaskedCardNumber(preferredOptionsViewState.cardNumber, paymentItemView)
                    paymentItemView.visibility = VISIBLE
                }
            }
        }
        // The total goes both into the binding variable and, formatted as a message, directly into
        // the text view.
        layoutBinding.cmrPoints = totalCMRPoints
        itemView.findViewById<AppCompatTextView>(R.id.tv_cmr_points).text =
            String.format(
                context.getString(R.string.cmr_points_message),
                totalCMRPoints.toString()
            )
    }


     override fun bind(viewState: FAOrderConfirmationComponentViewState) {
        // The cast throws ClassCastException for any other view-state type handed to this holder.
        val fAOrderConfirmationAndesTotalAndPaymentDetailsViewState = viewState as FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
        val totalViewState = fAOrderConfirmationAndesTotalAndPaymentDetailsViewState.totalViewState
        val preferredList = fAOrderConfirmationAndesTotalAndPaymentDetailsViewState.paymentDetailsViewState.preferredList

        // The presence of this entry selects the points layout below instead of the per-entry
        // payment rows.
        val cmrPointPayment = preferredList.find {
            it.paymentName ==  PaymentOptionType.CMR_POINT.name
        }

        layoutBinding.totalViewState = totalViewState

        // Only these two method names set primaryPaymentMethod, and any other name leaves the
        // binding variable unchanged.
        when (totalViewState.primaryPaymentMethodAndAmount.first) {
            "CMR_CREDIT_CARD" -> {
                layoutBinding.primaryPaymentMethod = context.getString(R.string.cmr)
            }
            "EXTERNAL_CREDIT_CARD" -> {
                layoutBinding.primaryPaymentMethod =
                    context.getString(R.string.credit_card_header_text)

            }
        }

        // The primary payment label and cost are hidden whenever points were used. Without points
        // they are hidden only when the amount string is empty.
        if (cmrPointPayment != null) {
            layoutBinding.txtPrimaryPaymentLabel.visibility = GONE
            layoutBinding.txtPrimaryPaymentCost.visibility = GONE

        } else {
            if(totalViewState.primaryPaymentMethodAndAmount.second.isEmpty()){
                layoutBinding.txtPrimaryPaymentLabel.visibility = GONE
                layoutBinding.txtPrimaryPaymentCost.visibility = GONE
            }else{
                layoutBinding.txtPrimaryPaymentLabel.visibility = VISIBLE
                layoutBinding.txtPrimaryPaymentCost.visibility = VISIBLE
            }
        }
        // In the points branch this text is overwritten later with the amount net of points.
        layoutBinding.txtTotal.text = totalViewState.total

        if(totalViewState.totalDiscount.isNotEmpty()) {
            layoutBinding.txtDiscountLabel.visibility = VISIBLE
            layoutBinding.txtDiscountCost.visibility = VISIBLE
            // A discount of "500" shows as "- 500". An empty discount clears the binding and hides
            // both views.
            layoutBinding.totalDiscount = "- " + totalViewState.totalDiscount
        }
        else {
            layoutBinding.totalDiscount = ""
            layoutBinding.txtDiscountLabel.visibility = GONE
            layoutBinding.txtDiscountCost.visibility = GONE
        }

        // run's receiver is the points entry, so cmrPointsRedeemed below is that entry's value.
        // The block ends with a Unit-returning call, so the elvis fallback runs only when no
        // points entry exists.
        cmrPointPayment?.run {


            itemView.findViewById<AppCompatTextView>(R.id.tv_installment).visibility = GONE
            itemView.findViewById<AppCompatTextView>(R.id.tv_installment_number).visibility = GONE
            itemView.findViewById<LinearLayout>(R.id.ll_cmr_points).visibility = GONE
            itemView.findViewById<View>(R.id.paymentDivider).visibility = GONE
            itemView.findViewById<View>(R.id.splitPaymentView).visibility = GONE
            itemView.findViewById<ConstraintLayout>(R.id.containerCmrPuntos).visibility = VISIBLE


            // Prefixed with "-" and no space, unlike the discount.
            layoutBinding.totalPuntosAmountRedeemed = "-${totalViewState.cmrPointsActualAmountRedeemed}"

            val formattedPuntosValue = PriceFormatter.formatPrice(cmrPointsRedeemed.toDouble(), 1.0)
            layoutBinding.totalPuntosPointsRedeemed =
                itemView.context.getString(R.string.oc_puntos_discount, formattedPuntosValue)




            // Both amounts are formatted before being parsed into BigDecimal, so the formatted
            // text must be plain decimal or the constructor throws NumberFormatException. For
            // example, "10000" minus "2500" shows 7500.
            val tempProductPrice = PriceFormatter.formatPrice(totalViewState.totalAmount, 1.0)
            val cmrActualPoints = PriceFormatter.formatPrice(totalViewState.cmrActualPoints, 1.0)
            val actualAmount =
                (BigDecimal(tempProductPrice)).subtract(BigDecimal(cmrActualPoints))
            layoutBinding.txtTotal.text = actualAmount.toString()

            setPuntosPaymentDetails(this, preferredList)

        } ?: updatePaymentUI(preferredList)
    }

}
