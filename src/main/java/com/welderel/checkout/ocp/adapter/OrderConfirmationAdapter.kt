package com.welderel.checkout.ocp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.databinding.RowOrderConfirmationAndesSubOrderDetailsCcBinding
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.session.common.CoreUserProfileHelper

/** The order confirmation page's rows: each sub-order of the order. */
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder =
        OrderConfirmationAndesDeliverySubOrderDetailViewHolder(
            RowOrderConfirmationAndesSubOrderDetailsCcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            checkoutUtility,
            countryFactory,
            coreUserProfileHelper
        )

    override fun onBindViewHolder(holder: OrderConfirmationViewHolder, position: Int) = holder.bind(rows[position])

    override fun getItemCount(): Int = rows.size
}
