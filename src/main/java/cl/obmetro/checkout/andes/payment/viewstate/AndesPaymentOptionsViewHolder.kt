/*
 * Base row holder that inflates the given layout without attaching it to parent; subclasses fill
 * the row from a view state in bind.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AndesPaymentOptionsViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) : RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {
    abstract fun bind(viewState: AndesPaymentComponentViewState)
}
