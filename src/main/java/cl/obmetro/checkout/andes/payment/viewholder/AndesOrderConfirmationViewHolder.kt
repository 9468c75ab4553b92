/*
 * Base holder for order-confirmation rows: it inflates the given layout under parent without
 * attaching it, and each subclass renders a component state in bind.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState

abstract class AndesOrderConfirmationViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {
    abstract fun bind(viewState: AndesOrderConfirmationComponentViewState)
}
