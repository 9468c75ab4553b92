package com.welderel.checkout.payment.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.shipping.model.ReservedDeliveryGroup

/** The delivery groups of a reservation alert, one row each with its delivery date. */
class ReservationAlertProductDeliveryDetailAdapter(
    private val paymentViewModel: PaymentViewModel,
    private val checkoutUtility: CheckoutUtility
) : RecyclerView.Adapter<ReservationAlertProductDeliveryDetailAdapter.GroupViewHolder>() {

    var groups: List<ReservedDeliveryGroup> = emptyList()

    class GroupViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.text.text = groups[position].deliveryDate
    }

    override fun getItemCount(): Int = groups.size
}
