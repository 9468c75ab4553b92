/*
 * Binds the order-confirmation row that greets the buyer by first name and shows their email. Both
 * texts are formatted from string resources and then parsed as HTML, so markup in those resources
 * renders as styled text.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationOrderDetailViewState
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

class AndesOrderConfirmationBasicDetailViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_orders_confirmation_order_details) {

    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        viewState as AndesOrderConfirmationOrderDetailViewState
        // getString puts the first name into the resource's placeholder, and fromHtml in legacy
        // mode turns its markup into styled text.
        itemView.findViewById<TextViewLatoBold>(R.id.tvPaymentConfirmationText).text =
            HtmlCompat.fromHtml(
                String.format(itemView.context.getString(R.string.order_confirmation_text, viewState.firstName)),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // The email is put into its resource template here and parsed as HTML on the next
        // statement, in the same way as the greeting.
        val orderConfirmationText = itemView.context.getString(R.string.text_order_confirmation_user_email, viewState.email)

        itemView.findViewById<TextViewLatoRegular>(R.id.tvUserEmailTitle).text =
            HtmlCompat.fromHtml(
                String.format(orderConfirmationText),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
    }
}
