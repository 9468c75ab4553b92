/*
 * Binds the purchase summary title row by writing the view state's product count into its counter
 * text.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumeTitleViewState
import cl.obmetro.common.views.TextViewLatoRegular

class AndesPaymentPurchaseSummaryTitleViewHolder(val inflater: LayoutInflater, val parent: ViewGroup) :
    AndesPaymentOptionsViewHolder(inflater, parent, R.layout.andes_shipping_purchase_summary_title) {

    override fun bind(viewState: AndesPaymentComponentViewState) {
        // The cast throws if this holder receives any view state other than
        // AndesPaymentPurchaseResumeTitleViewState.
        with(viewState as AndesPaymentPurchaseResumeTitleViewState) {

            // The string template turns the count into text, so 3 is shown as "3".
            itemView.findViewById<TextViewLatoRegular>(R.id.purchaseSummaryCount).text =
                "${productCount}"
        }
    }
}
