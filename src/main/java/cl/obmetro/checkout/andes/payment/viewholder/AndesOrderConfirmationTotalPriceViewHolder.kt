/*
 * Shows the order total block of the confirmation list, with a link that expands or collapses its
 * price breakdown. bind casts the state to the total view state, wires the toggle and writes the
 * total and subtotal. For each discount and shipping field it then shows the row only when the
 * string is non-empty. The toggle's state lives in isPriceDetailShown on the holder, and only the
 * click listener reads or flips it.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationTotalViewState
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

class AndesOrderConfirmationTotalPriceViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_orders_confirmation_price_view) {

    /**
     * Sets the click listener rather than adding one, so calling this on every bind still leaves a
     * single listener. Each tap flips isPriceDetailShown and keeps the breakdown's visibility and
     * the link text in step with it. Starting from false, the first tap shows layout_price_detail
     * and switches the link to the hide text.
     */
    private fun isPriceDetailShownOrNot() {
        itemView.findViewById<TextViewLatoRegular>(R.id.text_link_see_detail).setOnClickListener {
            if (isPriceDetailShown) {
                isPriceDetailShown = false
                itemView.findViewById<LinearLayout>(R.id.layout_price_detail).visibility = View.GONE
                itemView.findViewById<TextViewLatoRegular>(R.id.text_link_see_detail).text = itemView.context.getString(R.string.andes_text_see_detail)
            } else {
                isPriceDetailShown = true
                itemView.findViewById<LinearLayout>(R.id.layout_price_detail).visibility = View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.text_link_see_detail).text = itemView.context.getString(R.string.andes_text_hide_detail)
            }
        }
    }

    /**
     * bind never resets this, so the flag carries over when the holder is rebound to a new total
     * state.
     */
    private var isPriceDetailShown = false

    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        // Throws ClassCastException for any other state type.
        val priceViewState = viewState as AndesOrderConfirmationTotalViewState

        // bind with the view
        isPriceDetailShownOrNot()
        itemView.findViewById<TextViewLatoBold>(R.id.totalPriceValue).text = priceViewState.total

        // An empty subtotal clears the previous text; the row's visibility is not
        // changed.
        if (priceViewState.totalItemCost.isNotEmpty()) {
            itemView.findViewById<TextViewLatoRegular>(R.id.subTotalPriceValue).text = priceViewState.totalItemCost
        } else
            itemView.findViewById<TextViewLatoRegular>(R.id.subTotalPriceValue).text = ""

        // Each optional row follows the same rule: a non-empty value shows the container and
        // writes the amount, and an empty one hides the whole container. Discounts get a leading
        // minus sign, so a totalDiscount of "5.990" is shown as "-5.990".
        if (priceViewState.totalDiscount.isNotEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.discountTotalView).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.discountTotalValue).text = "-" + priceViewState.totalDiscount
        } else
            itemView.findViewById<ConstraintLayout>(R.id.discountTotalView).visibility = View.GONE

        if (priceViewState.cartDiscountValue.isNotEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.cartDiscountTotalView).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.cartDiscountTotalValue).text = "-" + priceViewState.cartDiscountValue
        } else
            itemView.findViewById<ConstraintLayout>(R.id.cartDiscountTotalView).visibility = View.GONE

        // Shipping cost is the only optional amount shown without a minus sign.
        if (priceViewState.totalShippingCost.isNotEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.shippingPriceView).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.shippingPriceValue).text = priceViewState.totalShippingCost
        } else
            itemView.findViewById<ConstraintLayout>(R.id.shippingPriceView).visibility = View.GONE

        if (priceViewState.shippingDiscountCost.isNotEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.shippingDiscountedPriceView).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.shippingDicountPriceValue).text = "-" + priceViewState.shippingDiscountCost
        } else
            itemView.findViewById<ConstraintLayout>(R.id.shippingDiscountedPriceView).visibility = View.GONE

        // The coupon discount has its own row, separate from totalDiscount and cartDiscountValue,
        // so all three can show at once.
        if (priceViewState.couponDiscount.isNotEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.couponDiscountedPriceView).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.couponDicountPriceValue).text = "-" + priceViewState.couponDiscount
        } else
            itemView.findViewById<ConstraintLayout>(R.id.couponDiscountedPriceView).visibility = View.GONE
    }
}
