package com.welderel.checkout.payment.util

import android.content.Context
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import android.view.View
import androidx.appcompat.app.AlertDialog
import core.mobile.payment.converters.GiftCardStatus
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import core.mobile.payment.converters.CardProviderType
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion

/** Helpers shared by the payment screens. */
object PaymentUtil {

    /** Shows the text [stringResId] in a tooltip under [view]; a tap outside closes it. */
    @Suppress("UNUSED_PARAMETER")
    fun showTooltip(view: View, stringResId: Int, checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper) {
        val context = view.context
        val text = TextView(context).apply {
            setText(stringResId)
            setTextColor(ContextCompat.getColor(context, R.color.white_tooltip_text))
            setBackgroundColor(ContextCompat.getColor(context, R.color.tooltip_background))
            val padding = resources.getDimensionPixelSize(R.dimen.fa_spacing_small)
            setPadding(padding, padding, padding, padding)
        }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(view)
        }
    }

    /** The status line of a gift card is shown for a card that can't be used. */
    fun getGiftCardStatusVisibility(context: Context, status: GiftCardStatus?): Int =
        if (status == null || status == GiftCardStatus.ACTIVE) View.GONE else View.VISIBLE

    fun getGiftCardStatusString(context: Context, status: GiftCardStatus?): String = when (status) {
        GiftCardStatus.EXPIRED -> context.getString(R.string.gift_card_status_expired)
        GiftCardStatus.INVALID -> context.getString(R.string.gift_card_status_invalid)
        else -> ""
    }

    fun isGiftCardStatusActive(context: Context, status: GiftCardStatus?): Boolean = status == GiftCardStatus.ACTIVE


    /** Tells that a corporate gift card can't pay a purchase with a factura invoice. */
    fun showGiftCardCorpDisabledDialog(requireContext: Context, cartId: String, currentDateAndTime: String) {
        AlertDialog.Builder(requireContext)
            .setTitle(R.string.gift_card_title)
            .setMessage(requireContext.getString(R.string.gift_card_corp_disabled, cartId, currentDateAndTime))
            .setPositiveButton(R.string.payment_accept, null)
            .show()
    }
    /** The network logo of a saved card; 0 (none) for a network without one. */
    fun getCardProviderIcon(provider: CardProviderType?): Int = when (provider) {
        CardProviderType.VISA -> R.drawable.andes_ic_visa
        CardProviderType.MASTERCARD -> R.drawable.andes_ic_mastercard
        CardProviderType.AMEX -> R.drawable.andes_ic_amex
        CardProviderType.CMR -> R.drawable.ic_payment_method_cmr
        else -> 0
    }

    /** A card's number as shown: its last four digits behind the masked ones ("**** 1234"). */
    fun getFormattedCardNumber(context: Context, cardNumber: String?): String =
        context.getString(R.string.masked_card_number) + cardNumber.orEmpty().takeLast(4)

    /** The colour of a CMR card by its type: the Elite card is black, the others green. */
    fun getCMRCardColorBasedOnCardType(cardType: String): String =
        if (cardType.equals("ELITE", ignoreCase = true)) "#212121" else "#2E7D32"

    /** The most installments without interest the cart's lines offer with the card, e.g. "6". */
    fun buildInstallmentsNumberWithoutInterestText(promotions: List<CartLinesCreditCardQuotaPromotion>): String =
        (promotions.maxOfOrNull { it.count } ?: 0).toString()

    /** The payment provider refused the card for lack of funds. */
    fun checkPSPInsufficientFundsError(errorCode: String?): Boolean =
        errorCode == "PAYMENTS_PSP_INSUFFICIENT_FUNDS"

    /** The payment provider refused the card itself (the user should pay with another one). */
    fun checkPSPCardError(errorCode: String?): Boolean =
        errorCode != null && errorCode.startsWith("PAYMENTS_PSP_") && errorCode != "PAYMENTS_PSP_INSUFFICIENT_FUNDS" &&
            errorCode != "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD"

    /** The delivery itself failed (not a product or slot of it): the user goes back to shipping. */
    fun hasGeneralShippingError(errorCode: String?): Boolean =
        errorCode == "SHIPPING_GENERAL_ERROR" || errorCode == "SHIPPING_DELIVERY_GROUP_NOT_AVAILABLE"

    fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)

    /** The total credit cost of paying [installments] installments of [centAmount] / [fraction] each, with the currency. */
    fun getTotalCreditCostOfCMR(
        centAmount: Double,
        fraction: Double,
        installments: Int,
        currencyNumberFormatter: CurrencyNumberFormatter
    ): String = currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(centAmount * installments, fraction))

    /** The line under the CMR Puntos: what the points are worth ([balanceInPesos]) and that the CMR card pays the rest. */
    fun getPuntosCardSubTextMessage(context: Context, balanceInPesos: String): String =
        context.getString(R.string.puntos_sub_text, balanceInPesos)

    /** Tells what the "total with CMR" is. */
    fun showCMRDialog(context: Context) {
        AlertDialog.Builder(context).setMessage(R.string.cmr_dialog_message).setPositiveButton(R.string.payment_accept, null).show()
    }

    /** Navigates by [directions] with [bundle] unless the action is not one of the current destination's (a repeated tap). */
    fun safeNavigate(navController: androidx.navigation.NavController, directions: androidx.navigation.NavDirections, bundle: android.os.Bundle?) {
        if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions.actionId, bundle)
    }

    /** The user's kind for the analytics: "Recurrent User" with a preferred payment or a saved card, else "New User". */
    fun getTypeOfUser(paymentOptionViewState: core.mobile.payment.viewstate.PaymentOptionViewState): String =
        if (paymentOptionViewState.preferredPayment.optionId.isNotEmpty() ||
            paymentOptionViewState.optionsList.any { it.savedcardList.isNotEmpty() }
        ) "Recurrent User" else "New User"
}
