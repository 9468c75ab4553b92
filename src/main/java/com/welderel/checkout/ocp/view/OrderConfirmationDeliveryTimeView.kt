/*
 * A single text view, added during construction, that shows a sub-order's delivery date.
 */
package com.welderel.checkout.ocp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welderel.checkout.R
import core.mobile.order.viewstate.FAOrderConfirmationDeliveryTimeViewState
import core.mobile.session.common.CoreUserProfileHelper

/** When a sub-order arrives. */
class OrderConfirmationDeliveryTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val date = TextView(context).also { addView(it) }

    @Suppress("UNUSED_PARAMETER")
    fun bindData(deliveryTime: FAOrderConfirmationDeliveryTimeViewState, isAndes: Boolean, coreUserProfileHelper: CoreUserProfileHelper) {
        // An empty date leaves the view blank instead of showing the format string around nothing.
        // Only deliveryDate is read; isAndes and the profile helper are not.
        date.text = if (deliveryTime.deliveryDate.isEmpty()) "" else context.getString(R.string.oc_delivery_date, deliveryTime.deliveryDate)
    }
}
