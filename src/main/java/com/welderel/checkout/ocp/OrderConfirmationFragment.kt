/*
 * Shows a placed order. The fragment reads the order id from its arguments, asks the view model
 * for the order and gives the resulting rows to a RecyclerView adapter, filling in the total when
 * the order arrives. A second observer keeps the adapter's account row in step with the view
 * model's accountRow, which both the view model and this fragment write. The account rows call
 * back through OrderConfirmationNavigator, and each click starts a request that is observed only
 * while the view exists.
 */
package com.welderel.checkout.ocp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.ocp.adapter.OrderConfirmationAdapter
import com.welderel.checkout.ocp.navigation.OrderConfirmationNavigator
import com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.common.ResponseState
import core.mobile.order.viewstate.FAOrderConfirmationUserLoginViewState
import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState
import core.mobile.session.viewstate.CiamPasswordValidationState
import core.mobile.session.common.CoreUserProfileHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The order confirmation page (the payment graph's paymentConfirmationFragment): the created
 * order ("orderId" argument) with its number, total and sub-orders.
 */
class OrderConfirmationFragment : DaggerFragment(), OrderConfirmationNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    /**
     * This is created on first use, after injection has set viewModelFactory. Because it is keyed
     * to this fragment, the same instance survives when the view is recreated.
     */
    val orderConfirmationViewModel: OrderConfirmationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrderConfirmationViewModel::class.java]
    }

    lateinit var adapter: OrderConfirmationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty id, which is still used in the title and in the
        // request.
        val orderId = arguments?.getString("orderId").orEmpty()
        view.findViewById<TextView>(R.id.orderConfirmationTitle).text = getString(R.string.oc_order_number, orderId)
        adapter = OrderConfirmationAdapter(checkoutUtility, CountryFactory(coreUserProfileHelper), coreUserProfileHelper, this)
        view.findViewById<RecyclerView>(R.id.orderConfirmationList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderConfirmationFragment.adapter
        }
        // A new request starts on every onViewCreated. Its first state is Loading, which changes
        // nothing; only Success fills in the total and the rows.
        orderConfirmationViewModel.getOrderConfirmation(orderId).observe(viewLifecycleOwner) { state ->
            if (state is ResponseState.Success) {
                view.findViewById<TextView>(R.id.orderConfirmationTotal).text =
                    getString(R.string.oc_order_total, orderConfirmationViewModel.formattedTotal())
                // The account row is requested only after the rows are set, because setRows
                // replaces the whole list and would drop an account row added earlier.
                // loadAccountRow also reads the order that the view model has just stored.
                adapter.setRows(state.response)
                orderConfirmationViewModel.loadAccountRow(coreUserProfileHelper.isLoggedInUser())
            }
        }
        // Each value, null included, replaces the account row at the end of the list.
        orderConfirmationViewModel.accountRow.observe(viewLifecycleOwner) { adapter.setAccountRow(it) }
    }

    override fun onRegistrationButtonClick(
        viewState: FAOrderConformationViewRegistrationViewState,
        password: String,
        validationState: CiamPasswordValidationState
    ) {
        // Only Success acts on the result; any other state leaves the registration row in place.
        orderConfirmationViewModel.createAccount(viewState, password).observe(viewLifecycleOwner) { state ->
            if (state is ResponseState.Success) accountDone(R.string.oc_account_created)
        }
    }

    /** A wrong password shows the login row again with the invalid-credentials text. */
    override fun onLoginButtonClick(email: String, password: String) {
        // The error state is written straight to accountRow. Its observer then swaps the login row
        // for one that carries the entered email and the error flag.
        orderConfirmationViewModel.login(email, password).observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResponseState.Success -> accountDone(R.string.oc_login_success)
                is ResponseState.Error -> orderConfirmationViewModel.accountRow.value = FAOrderConfirmationUserLoginViewState(email, isLoginError = true)
                else -> Unit
            }
        }
    }

    override fun navigateResetPassword(email: String) {
        // Only a successful reset shows the toast; a failure shows nothing.
        orderConfirmationViewModel.resetPassword(email).observe(viewLifecycleOwner) { state ->
            if (state is ResponseState.Success) Toast.makeText(requireContext(), R.string.oc_reset_password_sent, Toast.LENGTH_LONG).show()
        }
    }

    /** The account was created or the user logged in: the row goes and a message says so. */
    private fun accountDone(message: Int) {
        // Null reaches setAccountRow through the observer, which removes the row without adding
        // another.
        orderConfirmationViewModel.accountRow.value = null
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
