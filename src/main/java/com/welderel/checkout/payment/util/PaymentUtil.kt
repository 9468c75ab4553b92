package com.welderel.checkout.payment.util

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper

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

    /** The total credit cost of paying [installments] installments of [centAmount] / [fraction] each, with the currency. */
    fun getTotalCreditCostOfCMR(
        centAmount: Double,
        fraction: Double,
        installments: Int,
        currencyNumberFormatter: CurrencyNumberFormatter
    ): String = currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(centAmount * installments, fraction))
}
