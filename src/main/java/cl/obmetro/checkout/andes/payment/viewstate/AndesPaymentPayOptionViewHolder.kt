/*
 * Payment option row that passes the option and whether FPay is installed to its view, and reports
 * clicks to the adapter listener.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.view.AndesPaymentPayOptionView

class AndesPaymentPayOptionViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener,
    private val isFPayInstalled: Boolean
) : AndesPaymentOptionsViewHolder(inflater, parent, R.layout.andes_row_e_commerce_payment_pay_option) {

    override fun bind(viewState: AndesPaymentComponentViewState) {
        // Smart cast: any other view state type throws ClassCastException here.
        viewState as AndesPaymentOptionsViewState
        itemView.findViewById<AndesPaymentPayOptionView>(R.id.vwPaymentPayOption).bindData(
            viewState, isFPayInstalled
        )
        // Replaced on each bind so a reused row reports its latest state; clicking an already
        // selected option does nothing.
        itemView.findViewById<AndesPaymentPayOptionView>(R.id.vwPaymentPayOption).setOnClickListener {
            if (!viewState.isSelected) {
                listener.onPaymentPayOptionClicked(viewState)
            }
        }
    }
}
