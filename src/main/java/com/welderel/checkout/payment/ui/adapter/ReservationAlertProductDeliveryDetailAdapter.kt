/*
 * Lists a reservation alert's delivery groups, one plain TextView row per group.
 * ReservationAlertPopUpDialog.setRecyclerView passes the groups in through setDeliveryGroups,
 * which replaces the whole list and redraws. Each row's text is formatted from the group's
 * delivery date and its product names.
 */
package com.welderel.checkout.payment.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.shipping.model.ReservedDeliveryGroup

/** The delivery groups of a reservation alert: each one's delivery date and products. */
@Suppress("UNUSED_PARAMETER")
class ReservationAlertProductDeliveryDetailAdapter(
    paymentViewModel: PaymentViewModel,
    checkoutUtility: CheckoutUtility
) : RecyclerView.Adapter<ReservationAlertProductDeliveryDetailAdapter.DeliveryGroupViewHolder>() {

    private val deliveryGroups = mutableListOf<ReservedDeliveryGroup>()

    class DeliveryGroupViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setDeliveryGroups(groups: List<ReservedDeliveryGroup>) {
        deliveryGroups.clear()
        deliveryGroups.addAll(groups)
        notifyDataSetChanged()
    }

    /**
     * Rows are created in code, not inflated from a layout, so their look comes only from TextView
     * defaults.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryGroupViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: DeliveryGroupViewHolder, position: Int) {
        val group = deliveryGroups[position]
        // Product names are joined with a comma and a space, so "Lamp" and "Chair" become "Lamp,
        // Chair". A group with no products fills that argument with an empty string.
        holder.textView.text = holder.textView.context.getString(
            R.string.reservation_delivery_group_detail, group.deliveryDate, group.productNames.joinToString(", ")
        )
    }

    override fun getItemCount(): Int = deliveryGroups.size
}
