/*
 * Shows a purchase's delivery groups as a collapsible nested list inside the payment screen. bind
 * casts the component state to the delivery details state and attaches a click toggle to the
 * header. It then builds a vertical AndesPaymentDeliveryDetailsAdapter with spacing between groups
 * and passes it the state's groups. The expanded flag lives in this holder and is flipped only by
 * header clicks.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewHolder
import cl.obmetro.imageloader.ImageLoader

class AndesPaymentDeliveryDetailsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val imageLoader: ImageLoader
) : AndesPaymentOptionsViewHolder(
    inflater, parent,
    R.layout.andes_payment_delivery_details
) {

    /**
     * Starts false, so the first header click shows the list and swaps the arrow to point up.
     */
    private var isPurchaseDetailShown: Boolean = false

    override fun bind(viewState: AndesPaymentComponentViewState) {

        // Any other component state type fails this cast with ClassCastException.
        val purchase = viewState as AndesPaymentDeliveryDetailsViewState

        isPurchaseDetailShownOrNot()

        val adapter = AndesPaymentDeliveryDetailsAdapter(imageLoader, false, purchase)

        itemView.findViewById<RecyclerView>(R.id.rvConfirmationPurchaseDetails).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.rvConfirmationPurchaseDetails).addItemDecoration(
            ItemDecoration(
                itemView.context.resources.getDimension(R.dimen.dimen_16dp).toInt()
            )
        )
        itemView.findViewById<RecyclerView>(R.id.rvConfirmationPurchaseDetails).adapter = adapter
        adapter.setItems(purchase.deliveryDetails)
    }

    /**
     * Only installs the click listener. The list's starting visibility comes from the layout, and
     * each click flips both the list visibility and the arrow icon.
     */
    private fun isPurchaseDetailShownOrNot() {

        itemView.findViewById<ConstraintLayout>(R.id.clPurchaseHeader).setOnClickListener {
            if (isPurchaseDetailShown) {
                isPurchaseDetailShown = false
                itemView.findViewById<RecyclerView>(R.id.rvConfirmationPurchaseDetails).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivPurchaseDetailsDropDown).setImageResource(R.drawable.ic_address_arrow_down)
            } else {
                isPurchaseDetailShown = true
                itemView.findViewById<RecyclerView>(R.id.rvConfirmationPurchaseDetails).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivPurchaseDetailsDropDown).setImageResource(R.drawable.ic_address_arrow_up)
            }
        }
    }

    /**
     * Adds a bottom gap after every group except the last.
     */
    inner class ItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // For example, with 3 groups, positions 0 and 1 get the margin and position 2 gets 0.
            // An adapter must already be set on parent.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.bottom = 0
            } else {
                outRect.bottom = margin
            }
        }
    }
}
