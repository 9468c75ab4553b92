/*
 * Singleton item whose only behavior is reporting DYNAMIC_YIELD_BANNER_PLACE_HOLDER as its type.
 */
package cl.obmetro.home.viewstate

object DyBannerPlaceHolder : HomeComponentItemViewState {
    override fun type(): HomeComponentItemViewState.Type {
        return HomeComponentItemViewState.Type.DYNAMIC_YIELD_BANNER_PLACE_HOLDER
    }
}
