/*
 * A vertical list that rebuilds one TextView per product each time bindData is called.
 */
package com.welderel.checkout.ocp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welderel.checkout.R
import core.mobile.order.viewstate.FAOrderConfirmationProductViewState

/** A sub-order's products, one a line: how many, the name and the price. */
class OrderConfirmationSubOrderProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindData(products: List<FAOrderConfirmationProductViewState>) {
        // Removing the old lines first stops a rebind from stacking a second set below the first.
        // An empty list leaves the view empty.
        removeAllViews()
        products.forEach {
            addView(TextView(context).apply { text = context.getString(R.string.oc_product_line, it.quantity, it.name, it.price) })
        }
    }
}
