/*
 * Header row for the saved-cards section of the payment options list. bind sets the fixed header
 * text and wires a show more/less toggle. Each click flips local state, swaps the label and
 * reports the new state to the adapter's listener.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.common.views.TextViewLatoRegular

class AndesPaymentOptionSavedCardsHeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener
) : AndesPaymentOptionsViewHolder(inflater, parent, R.layout.row_payment_saved_cards_header) {

    /**
     * Kept per holder and not reset by bind, so a rebound holder starts from its last toggle
     * value.
     */
    private var isShowMoreShow = false

    override fun bind(viewState: AndesPaymentComponentViewState) {
        viewState as AndesPaymentOptionSavedCardsHeaderViewState

        itemView.findViewById<TextViewLatoRegular>(R.id.txtVwHeader).text =
            itemView.context.getString(R.string.saved_cards_header)

        itemView.findViewById<TextViewLatoRegular>(R.id.txtVwShowMoreLess).setOnClickListener {
            isShowMoreShow = !isShowMoreShow
            if (isShowMoreShow) {
                itemView.findViewById<TextViewLatoRegular>(R.id.txtVwShowMoreLess).text =
                    itemView.context.getString(R.string.text_save_card_show_less)
            } else {
                itemView.findViewById<TextViewLatoRegular>(R.id.txtVwShowMoreLess).text =
                    itemView.context.getString(R.string.text_save_card_show_more)
            }
            // Called after the label update with the new value; for example, the first click sends
            // true.
            listener.showMoreSavedCardsClicked(isShowMoreShow)
        }
    }
}
