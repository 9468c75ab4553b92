/*
 * Row holder that inflates the pay-option layout without attaching it to the parent. On bind, it
 * hands the adapter listener and then one saved card to the embedded pay-option view.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter

import kotlinx.android.synthetic.main.andes_row_e_commerce_payment_pay_option.view.*

class AndesSavedPaymentViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.andes_row_e_commerce_payment_pay_option,
        parent,
        false
    )
) {

    fun bind(viewState: SavedCard) {
        itemView.vwPaymentPayOption.setListener(listener)
        itemView.vwPaymentPayOption.bindSavedCardData(viewState)
    }
}
