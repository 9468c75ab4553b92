/*
 * Fills the title of the second status step in the order confirmation's delivery-status component
 * with a document type name taken from the state's invoice type. bind casts the generic component
 * state and formats the text_order_status_two string with either "factura" or "boleta".
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderDeliveryStatusViewState
import cl.obmetro.common.views.TextViewLatoRegular

class AndesOrderConfirmationOrderStatusViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_orders_confirmation_order_status) {

    /**
     * Throws ClassCastException for any state type other than AndesOrderDeliveryStatusViewState.
     */
    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        val viewStateTemp = viewState as AndesOrderDeliveryStatusViewState
        // Only the exact value "FACTURA" yields "factura"; "BOLETA", any other value and an empty
        // string all fall back to "boleta", so a lowercase "factura" also shows "boleta".
        if (viewStateTemp.invoiceType.isNotEmpty()) {
            when (viewStateTemp.invoiceType) {
                "BOLETA" -> {
                    itemView.findViewById<TextViewLatoRegular>(R.id.tvStep2Title).text =
                        String.format(itemView.context.getString(R.string.text_order_status_two), "boleta")
                }
                "FACTURA" -> {
                    itemView.findViewById<TextViewLatoRegular>(R.id.tvStep2Title).text =
                        String.format(itemView.context.getString(R.string.text_order_status_two), "factura")
                }
                else -> {
                    itemView.findViewById<TextViewLatoRegular>(R.id.tvStep2Title).text =
                        String.format(itemView.context.getString(R.string.text_order_status_two), "boleta")
                }
            }
        } else {
            itemView.findViewById<TextViewLatoRegular>(R.id.tvStep2Title).text =
                String.format(itemView.context.getString(R.string.text_order_status_two), "boleta")
        }
    }
}
