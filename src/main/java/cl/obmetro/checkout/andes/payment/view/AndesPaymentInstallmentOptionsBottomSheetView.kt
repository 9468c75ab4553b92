/*
 * Shows installment options as a vertical RecyclerView inside a bottom sheet layout. bindData
 * creates a new adapter and layout manager, then hands over the list and the click listener. Each
 * row shows displayText and is highlighted when isSelect is true. A tap only reports the option to
 * the listener and changes no selection state, so the caller must call bindData again with updated
 * isSelect values to move the highlight.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentOptionsViewState
import cl.obmetro.common.views.TextViewLatoRegular

class AndesPaymentInstallmentOptionsBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_sin_cuotas_bottom_view, this)
    }

    /**
     * Each call replaces the adapter and layout manager, which drops the previous listener and the
     * scroll position. When no listener is passed, NO_OP makes taps do nothing.
     */
    fun bindData(installments: List<AndesPaymentInstallmentOptionsViewState>, listener: Listener = Listener.NO_OP) {
        val adapter = PaymentInstallmentOptionAdapter()

        val lm = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rcVSinCuotas).layoutManager = lm
        findViewById<RecyclerView>(R.id.rcVSinCuotas).adapter = adapter

        // The order of these two assignments does not matter for clicks, because the row lambda
        // reads listener when it is tapped, not when it is bound.
        adapter.list = installments
        adapter.listener = listener
    }

    inner class PaymentInstallmentOptionAdapter : RecyclerView.Adapter<PaymentInstallmentOptionAdapter.ViewHolder>() {

        var list: List<AndesPaymentInstallmentOptionsViewState> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var listener: Listener = Listener.NO_OP

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_product_size_item_view, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = list[position]
            holder.txtVwSizeName.text = option.displayText

            if (option.isSelect) {
                holder.txtVwSizeName.setBackgroundColor(Color.parseColor("#F5F5F5"))
            } else {
                // Holders are recycled, so a holder that last showed a selected row would keep the
                // highlight color unless its original background is restored here.
                holder.txtVwSizeName.background = holder.defaultBackground
            }

            // The option is captured when the row is bound. An old holder therefore reports the
            // option it currently displays until it is rebound.
            holder.txtVwSizeName.setOnClickListener {
                listener.onChangeInstallmentOption(option)
            }
        }

        override fun getItemCount(): Int = list.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val txtVwSizeName: TextViewLatoRegular = itemView.findViewById(R.id.txtVwSizeName)
            /**
             * Captured once, when the holder is created from the freshly inflated row and before
             * any highlight is applied, so it holds the layout's own background.
             */
            val defaultBackground = txtVwSizeName.background
        }
    }


    interface Listener {
        fun onChangeInstallmentOption(viewState: AndesPaymentInstallmentOptionsViewState)

        companion object {
            // A shared do-nothing listener keeps the listener field non-null, so callers can skip
            // passing one.
            val NO_OP = object : Listener {
                override fun onChangeInstallmentOption(viewState: AndesPaymentInstallmentOptionsViewState) = Unit
            }
        }
    }
}
