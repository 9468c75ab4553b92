/*
 * Callbacks a payment view raises when an option is tapped, a card is changed, the credit cost
 * icon is tapped or a tooltip is requested.
 */
package com.welderel.checkout.payment

import android.view.View

import core.mobile.payment.viewstate.PaymentOption

interface PaymentViewClickListener {
    fun onPaymentOptionClicked(option: PaymentOption, position: Int)
    fun onChangeCreditCardClicked(option: PaymentOption)
    fun onTotalCreditCostIconClicked(view: View)
    fun onShowToolTipClicked(view: View, toolTipString: String)
}
