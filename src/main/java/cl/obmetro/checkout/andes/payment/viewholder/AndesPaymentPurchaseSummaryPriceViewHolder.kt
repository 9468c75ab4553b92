/*
 * Fills the price summary row of the payment screen from an
 * AndesPaymentPurchaseResumePriceViewState. It works only with that view state's priceData strings
 * and treats an empty string as "no value", which hides the matching row. The total is always
 * shown, and its label changes depending on whether a CMR total exists. The subtotal, shipping
 * discount, total discount, shipping price and coupon rows each appear only when their own string
 * is non-empty. A location line is then built from a fixed label and the selected zone.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumePriceViewState
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

class AndesPaymentPurchaseSummaryPriceViewHolder(val inflater: LayoutInflater, val parent: ViewGroup) :
    AndesPaymentOptionsViewHolder(
        inflater,
        parent,
        R.layout.andes_payment_purchase_summary_price_row
    ) {

    /**
     * Every optional section sets its visibility in both branches. A second bind on the same view
     * therefore cannot leave a row visible from an earlier view state whose value is now empty.
     */
    override fun bind(viewState: AndesPaymentComponentViewState) {
        // The cast throws ClassCastException if any other AndesPaymentComponentViewState reaches
        // this holder, so the caller must pair this holder with this view state type.
        with(viewState as AndesPaymentPurchaseResumePriceViewState) {
            val resources = itemView.resources
            // A non-empty totalWithCMRPrice switches to the two-total layout: totalPrice gets the
            // "without cmr" label and the CMR total row is shown. For example, with
            // totalWithCMRPrice "" only totalPrice is shown, labelled with the plain total string,
            // and cmrPriceView is gone.
            if (priceData.totalWithCMRPrice.isNotEmpty()) {

                itemView.findViewById<TextViewLatoBold>(R.id.totalPriceValue)
                    .setText(priceData?.totalPrice)
                itemView.findViewById<TextViewLatoBold>(R.id.totalPriceText)
                    .setText(resources.getString(R.string.andes_shipping_sticky_without_cmr))
                itemView.findViewById<ConstraintLayout>(R.id.cmrPriceView)
                    .visibility = View.VISIBLE
                itemView.findViewById<TextViewLatoBold>(R.id.totalCMRPriceValue)
                    .setText(priceData?.totalWithCMRPrice)
            } else {
                itemView.findViewById<TextViewLatoBold>(R.id.totalPriceValue)
                    .setText(priceData?.totalPrice)
                itemView.findViewById<TextViewLatoBold>(R.id.totalPriceText)
                    .setText(resources.getString(R.string.andes_shipping_sticky_total))
                itemView.findViewById<ConstraintLayout>(R.id.cmrPriceView).visibility = View.GONE
            }

            if (priceData.subTotal.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.subTotalView).visibility = View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.subTotalPriceValue)
                    .setText(priceData?.subTotal)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.subTotalView).visibility = View.GONE
            }

            // The minus sign is added here, so the view state holds the amount unsigned; "1.990"
            // is displayed as "-1.990".
            if (priceData.discountedShippingPrice.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.shippingDiscountedPriceView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.shippingDicountPriceValue)
                    .setText("-${priceData?.discountedShippingPrice}")
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.shippingDiscountedPriceView).visibility =
                    View.GONE
            }

            // Like the shipping discount, the total discount gets its "-" prefix in this method
            // rather than from the view state.
            if (priceData.discountedTotal.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.discountTotalView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.discountTotalValue)
                    .setText("-${priceData?.discountedTotal}")
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.discountTotalView).visibility =
                    View.GONE
            }

            if (priceData.shippingPrice.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.shippingPriceView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.shippingPriceValue)
                    .setText(priceData?.shippingPrice)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.shippingPriceView).visibility =
                    View.GONE
            }

            // Unlike the two discount rows above, the coupon amount is displayed exactly as the
            // view state gives it, with no sign added.
            if (priceData.couponDiscountedTotal.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.couponDiscountedPriceView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextViewLatoRegular>(R.id.couponDicountPriceValue)
                    .setText(priceData?.couponDiscountedTotal)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.couponDiscountedPriceView).visibility =
                    View.GONE
            }

            // TextUtils.concat joins the label, a single space and the zone into one CharSequence,
            // keeping any spans the parts carry.
            itemView.findViewById<TextViewLatoRegular>(R.id.purchaseSummaryLocationText)
                .text = TextUtils.concat(
                resources.getString(R.string.andes_shipping_purchase_resume_location_text),
                " ",
                priceData?.selectedZone
            )
        }
    }
}
