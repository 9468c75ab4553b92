/*
 * Keeps the confirmation rows in one mutable list and picks a holder for each row by the type of
 * its view state. setRows replaces the whole list. setAccountRow removes any account row and
 * appends the new one, so the account row stays last unless setRows runs after it. getItemViewType
 * and onCreateViewHolder must agree on the type numbers, and onBindViewHolder passes each row's
 * state to the holder that was created for it.
 */
package com.welderel.checkout.ocp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.databinding.LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding
import com.welderel.checkout.databinding.RowOrderConfirmationAccountRegistrationCcBinding
import com.welderel.checkout.databinding.RowOrderConfirmationAndesSubOrderDetailsCcBinding
import com.welderel.checkout.databinding.RowOrderConfirmationUserLoginCcBinding
import com.welderel.checkout.ocp.navigation.OrderConfirmationNavigator
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.order.viewstate.FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConfirmationUserLoginViewState
import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState
import core.mobile.session.common.CoreUserProfileHelper

/** The order confirmation page's rows: each sub-order of the order, then its totals and payments. */
class OrderConfirmationAdapter(
    private val checkoutUtility: CheckoutUtility,
    private val countryFactory: CountryFactory,
    private val coreUserProfileHelper: CoreUserProfileHelper,
    private val navigator: OrderConfirmationNavigator
) : RecyclerView.Adapter<OrderConfirmationViewHolder>() {

    private val rows = mutableListOf<FAOrderConfirmationComponentViewState>()

    fun setRows(viewStates: List<FAOrderConfirmationComponentViewState>) {
        // Clearing the list also drops any account row, so setAccountRow has to add it again
        // afterwards.
        rows.clear()
        rows.addAll(viewStates)
        notifyDataSetChanged()
    }

    /**
     * The account types are tried first. Of the remaining types, only TOTAL_AND_PAYMENT gets the
     * totals holder; every other type, including 0 for sub-order rows, gets the sub-order holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder =
        accountRowHolder(parent, viewType) ?: if (viewType == TOTAL_AND_PAYMENT) OrderConfirmationAndesTotalAndPaymentDetailViewHolder(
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

    /** Puts the account row (registration or login) after the other rows, in place of the one shown; null takes it away. */
    fun setAccountRow(row: FAOrderConfirmationComponentViewState?) {
        // Removing both kinds keeps at most one account row, even when the row switches from
        // registration to login.
        rows.removeAll { it is FAOrderConformationViewRegistrationViewState || it is FAOrderConfirmationUserLoginViewState }
        row?.let { rows.add(it) }
        notifyDataSetChanged()
    }

    /**
     * Any state other than the three named types gets the base adapter's default type, 0.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is FAOrderConformationViewRegistrationViewState -> REGISTRATION_ROW
        is FAOrderConfirmationUserLoginViewState -> LOGIN_ROW
        is FAOrderConfirmationAndesTotalAndPaymentDetailsViewState -> TOTAL_AND_PAYMENT
        else -> super.getItemViewType(position)
    }

    /**
     * This returns null for every type except the two account types, so onCreateViewHolder falls
     * through to its own choice.
     */
    private fun accountRowHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder? = when (viewType) {
        REGISTRATION_ROW -> OrderConfirmationViewRegistrationViewHolder(
            RowOrderConfirmationAccountRegistrationCcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context, navigator, null, checkoutUtility
        )
        LOGIN_ROW -> OrderConfirmationViewUserLoginViewHolder(
            RowOrderConfirmationUserLoginCcBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context, navigator, false
        )
        else -> null
    }

    /**
     * These values must differ from one another and from 0, the default type of sub-order rows.
     */
    private companion object {
        const val REGISTRATION_ROW = 1
        const val LOGIN_ROW = 2
        /** The view type of the totals-and-payment row (the sub-orders' is 0). */
        const val TOTAL_AND_PAYMENT = 3
    }
}
