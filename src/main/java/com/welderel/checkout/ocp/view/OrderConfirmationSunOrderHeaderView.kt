/*
 * A heading view with one text view, created during construction, that bindData fills from the
 * sub-order alone.
 */
package com.welderel.checkout.ocp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.payment.factory.country.CountryFactory
import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState
import core.mobile.session.common.CoreUserProfileHelper

/** A sub-order's heading: its number and how many products it holds. */
class OrderConfirmationSunOrderHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context).also { addView(it) }

    @Suppress("UNUSED_PARAMETER")
    fun bindData(
        subOrder: FAOrderConfirmationSubOrderViewState,
        checkoutUtility: CheckoutUtility,
        countryFactory: CountryFactory,
        coreUserProfileHelper: CoreUserProfileHelper
    ) {
        // The count is the sum of the quantities, not the number of lines: lines of 2 and 3 units
        // give 5, and an empty product list gives 0. The utility, factory and helper arguments are
        // not read.
        title.text = context.getString(R.string.oc_sub_order_header, subOrder.subOrderNumber, subOrder.products.sumOf { it.quantity })
    }
}
