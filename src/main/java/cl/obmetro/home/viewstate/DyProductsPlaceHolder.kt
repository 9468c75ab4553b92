/*
 * Singleton item whose only behavior is reporting DYNAMIC_YIELD_PRODUCTS_PLACE_HOLDER as its type.
 */
package cl.obmetro.home.viewstate

object DyProductsPlaceHolder: HomeComponentItemViewState {
    override fun type(): HomeComponentItemViewState.Type {
        return HomeComponentItemViewState.Type.DYNAMIC_YIELD_PRODUCTS_PLACE_HOLDER
    }

}
