/*
 * Renders a titled horizontal carousel of recommended products. bind casts the item to
 * HomeDynamicYieldRecommendationViewState. When the state has products, it builds a fresh
 * ProductCarouselAdapter and feeds it the in-stock products with the state's cid and audience.
 * Otherwise it blanks the title and detaches the carousel adapter.
 */
package cl.obmetro.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.home.adapter.productcarousel.ProductCarouselAdapter
import cl.obmetro.home.viewstate.HomeComponentItemViewState
import cl.obmetro.home.viewstate.HomeComponentType
import cl.obmetro.home.viewstate.HomeDynamicYieldRecommendationViewState

class HomeDynamicYieldRecommendationViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: HomeComponentListener
) : HomeCmsComponentViewHolder(inflater, parent, HomeComponentItemViewState.Type.DYNAMIC_YIELD_PRODUCTS) {

    override fun bind(viewState: HomeComponentItemViewState) {

        viewState as HomeDynamicYieldRecommendationViewState

        // An empty list clears the title and carousel, so a recycled row shows nothing from its previous binding.
        if (viewState.productList.isNotEmpty()) {
            itemView.findViewById<TextViewLatoBold>(R.id.txtVwTitleText).text = viewState.title
            // A new adapter is built on every bind, so no carousel content carries over from an
            // earlier binding.
            val adapter = ProductCarouselAdapter(itemView.context, this.listener, HomeComponentType.DYNAMIC_YIELD_PRODUCT)
            // The stock filter runs after the emptiness check, so a list whose products are all
            // out of stock still sets the title and attaches an empty carousel.
            adapter.setList(viewState.productList.filter { it.inStock }, viewState.cid, viewState.audience)
            itemView.findViewById<RecyclerView>(R.id.rcVwDyRecommendation).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Nested scrolling is turned off so this inner list does not dispatch nested scroll
            // events to a scrolling parent.
            itemView.findViewById<RecyclerView>(R.id.rcVwDyRecommendation).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.rcVwDyRecommendation).adapter = adapter
        } else {
            itemView.findViewById<TextViewLatoBold>(R.id.txtVwTitleText).text = ""
            itemView.findViewById<RecyclerView>(R.id.rcVwDyRecommendation).adapter = null
        }
    }
}
