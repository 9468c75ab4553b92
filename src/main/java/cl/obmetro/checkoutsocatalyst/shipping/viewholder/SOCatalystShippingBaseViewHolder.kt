package cl.obmetro.checkoutsocatalyst.shipping.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.checkoutsocatalyst.shipping.viewstate.SOCatalystDeliveryEstimatesComponentViewState

/** A row of the delivery estimates list, inflated from layoutId (RecyclerView attaches it). */
abstract class SOCatalystShippingBaseViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {

    abstract fun bind(viewState: SOCatalystDeliveryEstimatesComponentViewState, position: Int)
}
