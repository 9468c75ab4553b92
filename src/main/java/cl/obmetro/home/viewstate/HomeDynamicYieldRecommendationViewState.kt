package cl.obmetro.home.viewstate

data class HomeDynamicYieldRecommendationViewState(
    val title: String = "",
    val skuList: List<String> = emptyList(),
    val productList: List<ProductCarouselViewState> = emptyList(),
    val cid: String = "",
    val audience: String = ""
) : HomeComponentItemViewState {

    override fun type(): HomeComponentItemViewState.Type {
        return HomeComponentItemViewState.Type.DYNAMIC_YIELD_PRODUCTS
    }

    companion object {
        /**
         * Shared all-default instance; its empty productList makes the view holder clear the row.
         */
        val EMPTY: HomeDynamicYieldRecommendationViewState = HomeDynamicYieldRecommendationViewState()
    }
}
