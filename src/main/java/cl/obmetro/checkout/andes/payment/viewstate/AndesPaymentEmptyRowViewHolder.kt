package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.R

/** An empty row, for a row type the payment options list does not show. */
class AndesPaymentEmptyRowViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AndesPaymentOptionsViewHolder(inflater, parent, R.layout.andes_payment_empty_row) {

    override fun bind(viewState: AndesPaymentComponentViewState) {}
}
