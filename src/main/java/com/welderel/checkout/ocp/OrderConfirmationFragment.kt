package com.welderel.checkout.ocp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.ocp.adapter.OrderConfirmationAdapter
import com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.common.ResponseState
import core.mobile.session.common.CoreUserProfileHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The order confirmation page (the payment graph's paymentConfirmationFragment): the created
 * order ("orderId" argument) with its number, total and sub-orders.
 */
class OrderConfirmationFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    val orderConfirmationViewModel: OrderConfirmationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrderConfirmationViewModel::class.java]
    }

    lateinit var adapter: OrderConfirmationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = arguments?.getString("orderId").orEmpty()
        view.findViewById<TextView>(R.id.orderConfirmationTitle).text = getString(R.string.oc_order_number, orderId)
        adapter = OrderConfirmationAdapter(checkoutUtility, CountryFactory(coreUserProfileHelper), coreUserProfileHelper)
        view.findViewById<RecyclerView>(R.id.orderConfirmationList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderConfirmationFragment.adapter
        }
        orderConfirmationViewModel.getOrderConfirmation(orderId).observe(viewLifecycleOwner) { state ->
            if (state is ResponseState.Success) {
                view.findViewById<TextView>(R.id.orderConfirmationTotal).text =
                    getString(R.string.oc_order_total, orderConfirmationViewModel.formattedTotal())
                adapter.setRows(state.response)
            }
        }
    }
}
