package com.welderel.checkout.payment.util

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
}
