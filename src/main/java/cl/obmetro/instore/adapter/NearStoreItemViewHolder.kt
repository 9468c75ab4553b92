/*
 * Shows one nearby store's name, address and distance from a SelectedStoreViewState. The base
 * class inflates the NEAR_STORE layout, and NearStoresAdapter creates and binds these holders.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.instore.viewstate.InStoreServiceViewState
import cl.obmetro.selfscan.manual.viewstate.SelectedStoreViewState

class NearStoreItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : InStoreServiceViewHolder<SelectedStoreViewState>(inflater, parent, InStoreServiceViewState.Type.NEAR_STORE) {
    override fun bind(value: SelectedStoreViewState) {
        with(itemView) {
            val context = context
            findViewById<TextViewLatoBold>(R.id.txtVwNearStoreName).text = value.storeName
            findViewById<TextViewLatoRegular>(R.id.txtVwNearStoreAddress).text = value.storeAddress
            // The proximity value goes into the near_store_proximity format resource as its single
            // argument, so that resource decides the unit and wording.
            findViewById<TextViewLatoRegular>(R.id.txtVwStoreKmDistance).text = context.getString(R.string.near_store_proximity, value.proximity)

        }
    }
}
