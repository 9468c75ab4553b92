/*
 * Collapses every DYNAMIC_YIELD_PRODUCTS row it binds to zero height. It passes the same type to
 * its base class as HomeDynamicYieldRecommendationViewHolder does.
 */
package cl.obmetro.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cl.obmetro.home.viewstate.HomeComponentItemViewState

class DyEmptyViewHolder (
    inflater: LayoutInflater,
    parent: ViewGroup,
) : HomeCmsComponentViewHolder(inflater, parent, HomeComponentItemViewState.Type.DYNAMIC_YIELD_PRODUCTS) {

    /**
     * The view state is ignored, so every bind produces the same collapsed row.
     */
    override fun bind(viewState: HomeComponentItemViewState) {
        // Zero height so the empty item takes no space in the list
        val listViewParams: ViewGroup.LayoutParams? = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0
        )

        itemView.layoutParams = listViewParams
    }


}
