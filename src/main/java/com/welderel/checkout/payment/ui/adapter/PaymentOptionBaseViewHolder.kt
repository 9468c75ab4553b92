/*
 * Lets payment-option rows with different layouts all bind through one call that takes the option
 * and position.
 */
package com.welderel.checkout.payment.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.mobile.payment.viewstate.PaymentOption

abstract class PaymentOptionBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(paymentOption: PaymentOption, position: Int)
}
