package com.welderel.checkout.ocp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState

/** A row of the order confirmation page, shown from its view state. */
abstract class OrderConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewState: FAOrderConfirmationComponentViewState)
}
