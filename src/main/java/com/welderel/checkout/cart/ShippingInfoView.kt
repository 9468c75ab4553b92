/*
 * Shows shipping options as a vertical stack of rows, one row per ShippingInfo. Each bind replaces
 * all existing rows. Disabled options get a cross icon and a grey label, while enabled ones keep
 * the row layout's defaults.
 */
package com.welderel.checkout.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.welderel.checkout.R
import com.welderel.uidesignsystem.components.FATextView

import core.mobile.common.ShippingInfo

class ShippingInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    init {
        orientation = VERTICAL
    }

    // The row is inflated with this view as the parent but not attached, so it gets the right
    // layout params; bindShippingAvailability adds it afterwards.
    private fun getShippingInfoView(shippingInfo: ShippingInfo): View {
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.row_cart_shipping_info_sheet_cc, this, false)
        viewInflated.findViewById<FATextView>(R.id.txtShippingLabel).text = shippingInfo.label

        if (!shippingInfo.isEnabled) {
            viewInflated.findViewById<AppCompatImageView>(R.id.imgShippingInfo)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cross))
        }

        if (!shippingInfo.isEnabled) {
            viewInflated.findViewById<FATextView>(R.id.txtShippingLabel).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_767676
                )
            )
        }
        return viewInflated
    }

    // Clears the old rows first, so repeated binds do not pile up. Rows are added in list order,
    // and an empty list leaves the view with no rows.
    fun bindShippingAvailability(shippingInfo: List<ShippingInfo>) {
        removeAllViews()
        shippingInfo.forEach { shippingMode ->
            addView(getShippingInfoView(shippingMode))
        }
    }
}
