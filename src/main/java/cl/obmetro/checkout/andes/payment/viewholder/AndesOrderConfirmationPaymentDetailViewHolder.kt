/*
 * Renders the payment row of the order confirmation list. bind casts the state to the payment
 * details state and hands its PaymentData to setPaymentData, which picks an icon, a card label and
 * whether installments may show, based on the constructor's PaymentOptionType. Card, debit and
 * agency payments go through setNameAndImageForPayment. Wallet payments go through
 * setNameAndImageForFPayPayment, after setFpayCardData chooses by paymentMode and type, while
 * setExternalCardData chooses external cards by provider. Both helpers fill the card detail line,
 * the installment line and the icon, using an ImageLoader and a UserProfileHelper fetched lazily
 * from Koin.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.view.AndesPayByCashInfoView
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationPaymentDetailsViewState
import cl.obmetro.checkout.andes.payment.viewstate.CardProviderType
import cl.obmetro.checkout.andes.payment.viewstate.PaymentData
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getText
import cl.obmetro.common.views.ObmetroImageView
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.imageloader.ImageLoader
import org.koin.core.component.KoinComponent

/**
 * paymentOptionType is fixed for the life of the holder, so rebinding with a state of another
 * payment kind still follows the branch chosen from it. payAtCashTime is read only for
 * PAY_AT_AGENCY, where it goes into the cash time alert.
 */
class AndesOrderConfirmationPaymentDetailViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val paymentOptionType: PaymentOptionType,
    private val payAtCashTime: String
) : AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_orders_confirmation_payment_detail), KoinComponent {
    /**
     * Resolved from Koin on first access and cached afterwards; the synchronized lazy gives
     * concurrent first readers one instance. Both helpers use it last to load the payment icon.
     */
    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ImageLoader>() }
    /**
     * Read only on the EXTERNAL_DEBIT_CARD path, so other payment kinds never resolve it.
     */
    private val userProfileHelper: UserProfileHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UserProfileHelper>() }

    /**
     * Every provider, including TYPE_NOT_KNOWN and any unlisted one, gets the same label and
     * VISIBLE installments; only the icon varies, and the last two fall back to the Visa drawable.
     */
    private fun setExternalCardData(creditCardDetails: PaymentData) {
        when (creditCardDetails.provider) {
            CardProviderType.VISA -> setNameAndImageForPayment(creditCardDetails, R.drawable.andes_ic_visa, CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD, View.VISIBLE)
            CardProviderType.MASTER_CARD -> setNameAndImageForPayment(creditCardDetails, R.drawable.andes_ic_mastercard, CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD, View.VISIBLE)
            CardProviderType.AMERICAN_EXPRESS -> setNameAndImageForPayment(creditCardDetails, R.drawable.andes_ic_amex, CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD, View.VISIBLE)
            CardProviderType.TYPE_NOT_KNOWN -> setNameAndImageForPayment(creditCardDetails, R.drawable.andes_ic_visa, CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD, View.VISIBLE)
            else -> setNameAndImageForPayment(creditCardDetails, R.drawable.andes_ic_visa, CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD, View.VISIBLE)
        }
    }

    /**
     * For wallet payments the card label comes from the card's paymentMode and type, not the
     * provider. Debit, Welderel and plain wallet pass GONE, so no installment line is shown for
     * them.
     */
    private fun setFpayCardData(creditCardDetails: PaymentData, @DrawableRes icECommercePaymentPayOptionFpay: Int) {
        when (creditCardDetails.paymentMode) {
            CardProviderType.CMR -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_CMR_CREDIT_CARD, View.VISIBLE)
            // Inside EXTERNAL only CREDIT_CARD keeps installments visible, so CMR and external
            // credit are the only wallet cases that can show an installment line.
            CardProviderType.EXTERNAL -> {
                when (creditCardDetails.type) {
                    CardProviderType.CREDIT_CARD -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_FPAY_CREDIT_CARD, View.VISIBLE)
                    CardProviderType.DEBIT_CARD -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_FPAY_DEBIT_CARD, View.GONE)
                    else -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_FPAY_WALLET, View.GONE)
                }
            }
            CardProviderType.BANCO_WELDEREL -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_WELDEREL_DEBIT_CARD, View.GONE)
            else -> setNameAndImageForFPayPayment(creditCardDetails, icECommercePaymentPayOptionFpay, CARD_PROVIDER_NAME_FPAY_WALLET, View.GONE)
        }
    }

    /**
     * Unlike setNameAndImageForPayment, this ignores paymentOptionType and never touches
     * textPayWithCashToken. value only decides visibility when installments are present and above
     * the zero threshold; otherwise the installment line is hidden whatever value is.
     */
    private fun setNameAndImageForFPayPayment(creditCardDetails: PaymentData, @DrawableRes providerImage: Int, cardFPayType: String, value: Int) {
        // The label string doubles as the flag that hides the card detail line, and the text below
        // is still written while the line is hidden.
        if (cardFPayType == CARD_PROVIDER_NAME_FPAY_WALLET) itemView.findViewById<TextViewLatoBold>(R.id.textCardDetail).visibility = View.GONE
        else itemView.findViewById<TextViewLatoBold>(R.id.textCardDetail).visibility = View.VISIBLE
        itemView.findViewById<TextViewLatoBold>(R.id.textCardDetail).text = itemView.context.getString(
            R.string.text_order_confirmation_card_detail,
            cardFPayType,
            creditCardDetails.cardNumber
        )
        // installments is a String: isNullOrEmpty smart-casts it to non-null, and > is String
        // ordering against getText of 0 and 1, not a numeric comparison. A value that sorts after
        // 1.getText() gets the plural cuotas string; one that only sorts after 0.getText() gets
        // the singular cuota string.
        if (!creditCardDetails.installments.isNullOrEmpty() && creditCardDetails.installments > 0.getText()) {
            itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).visibility = value
            if (creditCardDetails.installments > 1.getText()) {
                itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).text = itemView.context.getString(
                    R.string.text_order_confirmation_installement_detail_cuotas,
                    creditCardDetails.installments
                )
            } else {
                itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).text = itemView.context.getString(
                    R.string.text_order_confirmation_installement_detail_cuota,
                    creditCardDetails.installments
                )
            }
        } else {
            itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).visibility = View.GONE
        }
        imageLoader.load(providerImage).into(itemView.findViewById(R.id.imgVwPayOptionIcon) as ObmetroImageView)
    }

    /**
     * Shared by every non-wallet path. For PAY_AT_AGENCY the label argument is not shown: the
     * detail line gets the fixed cash text and the token line shows tokenId. Every other option
     * hides the token line and formats the label with cardNumber.
     */
    private fun setNameAndImageForPayment(creditCardDetails: PaymentData, @DrawableRes providerImage: Int, cardProviderType: String, value: Int) {
        if (paymentOptionType == PaymentOptionType.PAY_AT_AGENCY) {
            itemView.findViewById<TextViewLatoRegular>(R.id.textPayWithCashToken).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.textPayWithCashToken).text = itemView.context.getString(
                R.string.order_confirmation_pay_with_cash_tokenId,
                creditCardDetails.tokenId
            )
            itemView.findViewById<TextViewLatoBold>(R.id.textCardDetail).text = itemView.context.getString(R.string.order_confirmation_pay_with_cash_details)
        } else {
            itemView.findViewById<TextViewLatoRegular>(R.id.textPayWithCashToken).visibility = View.GONE
            itemView.findViewById<TextViewLatoBold>(R.id.textCardDetail).text = itemView.context.getString(
                R.string.text_order_confirmation_card_detail,
                cardProviderType,
                creditCardDetails.cardNumber
            )
        }
        // Same installment rule as the wallet helper: value applies only once installments is
        // non-empty and sorts above 0.getText().
        if (!creditCardDetails.installments.isNullOrEmpty() && creditCardDetails.installments > 0.getText()) {
            itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).visibility = value
            if (creditCardDetails.installments > 1.getText()) {
                itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).text = itemView.context.getString(
                    R.string.text_order_confirmation_installement_detail_cuotas,
                    creditCardDetails.installments
                )
            } else {
                itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).text = itemView.context.getString(
                    R.string.text_order_confirmation_installement_detail_cuota,
                    creditCardDetails.installments
                )
            }
        } else {
            itemView.findViewById<TextViewLatoRegular>(R.id.textInstallmentDetail).visibility = View.GONE
        }
        // The icon is reloaded on each call, so the drawable always matches the branch
        // setPaymentData chose for this bind.
        imageLoader.load(providerImage).into(itemView.findViewById(R.id.imgVwPayOptionIcon) as ObmetroImageView)
    }

    /**
     * Dispatches on the constructor's option type, not on anything inside PaymentData. Options
     * with no branch fall through to an empty label, the ic_unica_cmr icon and hidden
     * installments.
     */
    private fun setPaymentData(creditCardDetails: PaymentData) {
        when (paymentOptionType) {
            PaymentOptionType.CMR_CREDIT_CARD -> setNameAndImageForPayment(creditCardDetails, R.drawable.ic_cmr_img, CARD_PROVIDER_NAME_CMR_CREDIT_CARD, View.VISIBLE)
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> setExternalCardData(creditCardDetails)
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> setNameAndImageForPayment(creditCardDetails, R.drawable.bancoffalabella, CARD_PROVIDER_NAME_WELDEREL_DEBIT_CARD, View.GONE)
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                // The country code only swaps the icon, ic_logo_webpay_oneclick for CL and
                // ic_debit_card otherwise; the label and the hidden installments are the same in
                // both branches.
                if (userProfileHelper.countryCode() == "CL") setNameAndImageForPayment(creditCardDetails, R.drawable.ic_logo_webpay_oneclick, CARD_PROVIDER_NAME_EXTERNAL_DEBIT_CARD, View.GONE)
                else setNameAndImageForPayment(creditCardDetails, R.drawable.ic_debit_card, CARD_PROVIDER_NAME_EXTERNAL_DEBIT_CARD, View.GONE)
            }
            PaymentOptionType.WALLET -> setFpayCardData(creditCardDetails, R.drawable.ic_e_commerce_payment_pay_option_fpay)
            // The cash info view is shown, and its alert is filled by inserting payAtCashTime into
            // pay_by_cash_time_alert, before the shared helper runs its own PAY_AT_AGENCY branch
            // for the token and detail text.
            PaymentOptionType.PAY_AT_AGENCY -> {
                itemView.findViewById<AndesPayByCashInfoView>(R.id.payByCashView).visibility = View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.tvVwAlertMessage).text = String.format(itemView.context.getString(R.string.pay_by_cash_time_alert), payAtCashTime)
                setNameAndImageForPayment(creditCardDetails, R.drawable.ic_logo_pay_at_agency, CARD_PROVIDER_NAME_EXTERNAL_DEBIT_CARD, View.GONE)
            }
            else -> setNameAndImageForPayment(creditCardDetails, R.drawable.ic_unica_cmr, "", View.GONE)
        }
    }

    /**
     * The cast throws ClassCastException if any other state type reaches this holder; payment is
     * passed straight to setPaymentData.
     */
    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        (viewState as AndesOrderConfirmationPaymentDetailsViewState).payment.let { setPaymentData(it) }
    }
}

/**
 * These labels are inserted with the card number into text_order_confirmation_card_detail.
 */
private const val CARD_PROVIDER_NAME_CMR_CREDIT_CARD = "CMR"

private const val CARD_PROVIDER_NAME_EXTERNAL_CREDIT_CARD = "de crédito"

private const val CARD_PROVIDER_NAME_FPAY_CREDIT_CARD = "crédito"

private const val CARD_PROVIDER_NAME_EXTERNAL_DEBIT_CARD = "de débito"

private const val CARD_PROVIDER_NAME_WELDEREL_DEBIT_CARD = "de débito welderel"

private const val CARD_PROVIDER_NAME_FPAY_DEBIT_CARD = "débito"

/**
 * Besides being shown, this value is compared in setNameAndImageForFPayPayment to hide the card
 * detail line, so that check depends on both sides using this constant.
 */
private const val CARD_PROVIDER_NAME_FPAY_WALLET = "Wallet"
