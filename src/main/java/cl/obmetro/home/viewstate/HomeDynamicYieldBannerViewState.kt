/*
 * Holds a banner's title, image URL, deep link and optional id. The defaults leave the text empty
 * and the link DeepLink.Invalid.
 */
package cl.obmetro.home.viewstate

import cl.obmetro.common.DeepLink

class HomeDynamicYieldBannerViewState(
    val title: String = "",
    val imageUrl: String = "",
    val redirectionUrl: DeepLink = DeepLink.Invalid,
    val id: String?
) : HomeComponentItemViewState {

    override fun type(): HomeComponentItemViewState.Type {
        return HomeComponentItemViewState.Type.DYNAMIC_YIELD_BANNER
    }

}
