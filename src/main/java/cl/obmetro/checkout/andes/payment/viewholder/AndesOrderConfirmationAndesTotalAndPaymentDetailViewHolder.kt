/*
 * Binds the order-confirmation row that shows the order total, using the shared base holder to
 * inflate its layout.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationAndesTotalAndPaymentDetailsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.common.views.TextViewLatoBold

class AndesOrderConfirmationAndesTotalAndPaymentDetailViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_order_confirmation_total_price) {

    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        // The cast assumes the adapter gives this holder only the total-and-payment-details state;
        // any other subtype throws ClassCastException.
        viewState as AndesOrderConfirmationAndesTotalAndPaymentDetailsViewState
        itemView.findViewById<TextViewLatoBold>(R.id.totalPriceValue).text = viewState.totalViewState.total
    }
}
