package com.welderel.checkout.payment.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import core.mobile.shipping.model.ReservedDeliveryGroup

/**
 * The alert a reservation shows when it can't be made as asked (products out of stock, delivery
 * slots full): the title [titleRes], a description, the delivery groups concerned and the
 * user's choices as buttons.
 */
class ReservationAlertPopUpDialog(context: Context, private val titleRes: Int) : Dialog(context) {

    private val root: View = View.inflate(context, R.layout.dialog_reservation_alert, null)

    init {
        setContentView(root)
        root.findViewById<TextView>(R.id.reservationAlertTitle).setText(titleRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The text under the title; [isHtml] when it holds markup. */
    fun setDescription(description: String, isHtml: Boolean) {
        root.findViewById<TextView>(R.id.reservationAlertDescription).apply {
            text = if (isHtml) HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY) else description
            visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setIconRes(iconRes: Int) {
        root.findViewById<ImageView>(R.id.reservationAlertIcon).setImageResource(iconRes)
    }

    fun setCloseClickListener(listener: () -> Unit) {
        root.findViewById<View>(R.id.reservationAlertClose).setOnClickListener { listener() }
    }

    fun setCloseClickListener(listener: (View, ReservationAlertPopUpDialog) -> Unit) {
        root.findViewById<View>(R.id.reservationAlertClose).setOnClickListener { listener(it, this) }
    }

    /** The heading of the list: one delivery or several ([isPlural]). */
    fun setProductAvailableTitle(isPlural: Boolean) {
        root.findViewById<TextView>(R.id.reservationAlertListTitle).apply {
            setText(if (isPlural) R.string.reservation_deliveries_not_available else R.string.reservation_delivery_not_available)
            visibility = View.VISIBLE
        }
    }

    /** Lists [deliveryList] through [adapter]. */
    fun setRecyclerView(deliveryList: ArrayList<ReservedDeliveryGroup>, adapter: ReservationAlertProductDeliveryDetailAdapter) {
        adapter.setDeliveryGroups(deliveryList)
        root.findViewById<RecyclerView>(R.id.reservationAlertList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            visibility = View.VISIBLE
        }
    }

    /** One button per pair: its text and what a tap does. */
    fun addButtons(vararg buttons: Pair<String, View.OnClickListener>) {
        val container = root.findViewById<LinearLayout>(R.id.reservationAlertButtons)
        buttons.forEach { (text, listener) ->
            container.addView(Button(context).apply {
                this.text = text
                setOnClickListener(listener)
            })
        }
    }
}
