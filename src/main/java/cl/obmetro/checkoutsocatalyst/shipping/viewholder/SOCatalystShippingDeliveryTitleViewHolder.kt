/*
 * Inflates the delivery option title layout by handing the inflater, parent and layout resource to
 * the base view holder; its bind override reads neither the view state nor the position.
 */
package cl.obmetro.checkoutsocatalyst.shipping.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cl.obmetro.R
import cl.obmetro.checkoutsocatalyst.shipping.viewstate.SOCatalystDeliveryEstimatesComponentViewState

class SOCatalystShippingDeliveryTitleViewHolder(
    val inflater: LayoutInflater,
    val parent: ViewGroup
) : SOCatalystShippingBaseViewHolder(inflater, parent, R.layout.andes_shipping_delivery_option_title_view) {

    override fun bind(viewState: SOCatalystDeliveryEstimatesComponentViewState, position: Int) {
    }

}
