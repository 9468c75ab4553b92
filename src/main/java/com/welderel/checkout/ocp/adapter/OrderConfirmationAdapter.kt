package com.welderel.checkout.ocp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.databinding.LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding
import com.welderel.checkout.databinding.RowOrderConfirmationAndesSubOrderDetailsCcBinding
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.order.viewstate.FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.session.common.CoreUserProfileHelper

/** The order confirmation page's rows: each sub-order of the order, then its totals and payments. */
class OrderConfirmationAdapter(
    private val checkoutUtility: CheckoutUtility,
    private val countryFactory: CountryFactory,
    private val coreUserProfileHelper: CoreUserProfileHelper
) : RecyclerView.Adapter<OrderConfirmationViewHolder>() {

    private val rows = mutableListOf<FAOrderConfirmationComponentViewState>()

    fun setRows(viewStates: List<FAOrderConfirmationComponentViewState>) {
        rows.clear()
        rows.addAll(viewStates)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is FAOrderConfirmationAndesTotalAndPaymentDetailsViewState) TOTAL_AND_PAYMENT else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder =
        if (viewType == TOTAL_AND_PAYMENT) OrderConfirmationAndesTotalAndPaymentDetailViewHolder(
            LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context,
            countryFactory,
            coreUserProfileHelper
        ) else OrderConfirmationAndesDeliverySubOrderDetailViewHolder(
            RowOrderConfirmationAndesSubOrderDetailsCcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            checkoutUtility,
            countryFactory,
            coreUserProfileHelper
        )

    override fun onBindViewHolder(holder: OrderConfirmationViewHolder, position: Int) = holder.bind(rows[position])

    override fun getItemCount(): Int = rows.size

    private companion object {
        /** The view type of the totals-and-payment row (the sub-orders' is 0). */
        const val TOTAL_AND_PAYMENT = 1
    }
}
