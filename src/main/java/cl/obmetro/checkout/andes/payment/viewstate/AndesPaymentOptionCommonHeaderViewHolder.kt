/*
 * Shows the header row of the payment options list, inflating row_payment_choose_option and
 * filling its text from the elige_un_medio_de_pago string resource.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoRegular

class AndesPaymentOptionCommonHeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : AndesPaymentOptionsViewHolder(inflater, parent, R.layout.row_payment_choose_option) {

    override fun bind(viewState: AndesPaymentComponentViewState) {

        // The viewState argument is not read; the text comes only from resources.
        itemView.findViewById<TextViewLatoRegular>(R.id.txtVwHeader).text = itemView.context.getString(R.string.elige_un_medio_de_pago)
    }
}
