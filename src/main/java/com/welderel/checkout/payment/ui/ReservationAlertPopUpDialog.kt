package com.welderel.checkout.payment.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import core.mobile.shipping.model.ReservedDeliveryGroup

/**
 * The alert shown when the delivery could not be reserved before paying: an icon, a title, a
 * description, the delivery groups concerned and the buttons of the way out, with a close icon.
 */
class ReservationAlertPopUpDialog(context: Context, @StringRes titleRes: Int) : Dialog(context) {

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val close = ImageView(context).apply { setImageResource(R.drawable.ic_cross) }
    private val icon = ImageView(context)
    private val title = TextView(context).apply { setText(titleRes) }
    private val description = TextView(context)
    private val productsTitle = TextView(context)
    private val products = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        listOf(close, icon, title, description, productsTitle, products).forEach { content.addView(it) }
        setContentView(content)
    }

    fun setDescription(text: String, isHtml: Boolean) {
        description.text = if (isHtml) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else text
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    fun setCloseClickListener(listener: (View, ReservationAlertPopUpDialog) -> Unit) {
        close.setOnClickListener { listener(it, this) }
    }

    /** The title over the delivery groups: plural when there are several. */
    fun setProductAvailableTitle(isPlural: Boolean) {
        productsTitle.setText(if (isPlural) R.string.choose_another_delivery_date_plural else R.string.choose_another_delivery_date)
    }

    fun setRecyclerView(groups: ArrayList<ReservedDeliveryGroup>, adapter: ReservationAlertProductDeliveryDetailAdapter) {
        adapter.groups = groups
        products.adapter = adapter
    }

    /** Adds one button per text and click listener, in order. */
    fun addButtons(vararg buttons: Pair<String, View.OnClickListener>) {
        buttons.forEach { (text, listener) -> content.addView(Button(context).apply { this.text = text; setOnClickListener(listener) }) }
    }
}
