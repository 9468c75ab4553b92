/*
 * Shows one service as an icon and its title. Both come from the same name string, and the base
 * class inflates the SERVICE layout.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.instore.viewstate.InStoreServiceViewState

class InStoreServiceItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : InStoreServiceViewHolder<String>(inflater, parent, InStoreServiceViewState.Type.SERVICE) {

    override fun bind(value: String) {
        // The icon is found from the name's text, so an unrecognized name still binds with the
        // default drawable.
        itemView.findViewById<ImageView>(R.id.imgVwStoreServiceIcon).setImageResource(value.toStoreServiceIcon())
        // The title shows the name exactly as given, not in the converted form used to match the
        // icon.
        itemView.findViewById<TextViewLatoRegular>(R.id.txVwInStoreServiceItemTitle).text = value
    }
}
