/*
 * Shows one Dynamic Yield banner. bind casts the item to HomeDynamicYieldBannerViewState, loads
 * its image into imVwBanner and sends taps to the listener with the banner's link, id and title.
 */
package cl.obmetro.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cl.obmetro.R
import cl.obmetro.home.viewstate.HomeComponentItemViewState
import cl.obmetro.home.viewstate.HomeDynamicYieldBannerViewState
import cl.obmetro.imageloader.ImageLoader

class HomeDynamicYieldBannerViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    private val listener: HomeComponentListener,
) : HomeCmsComponentViewHolder(inflater, parent, HomeComponentItemViewState.Type.DYNAMIC_YIELD_BANNER) {

    override fun bind(viewState: HomeComponentItemViewState) {

        // The cast throws ClassCastException for any other state, so the adapter must route only
        // DYNAMIC_YIELD_BANNER items here.
        viewState as HomeDynamicYieldBannerViewState

        imageLoader.load(viewState.imageUrl)
            .into(itemView.findViewById<ImageView>(R.id.imVwBanner))

        // The listener is replaced on each bind, so a recycled row reports the banner it currently
        // shows.
        itemView.setOnClickListener {
            listener.onDyBannerClick(viewState.redirectionUrl, viewState.id, viewState.title)
        }
    }
}
