/*
 * Converts Dynamic Yield recommendation responses for the home screen in two steps. The
 * single-argument apply stores the response cookies through DyCookieSharedPrefsRepository and
 * extracts the campaign list from the first choice. The two-argument apply maps every choice to a
 * home component via getHomeComponent, which yields a recommendation view state when the payload
 * has slots, otherwise a banner when it has an image URL, otherwise an empty recommendation.
 */
package cl.obmetro.dynamicyield.viewstate

import android.net.Uri
import cl.obmetro.common.DeepLink
import cl.obmetro.common.DeepLinkManager
import cl.obmetro.dynamicyield.DyCookieSharedPrefsRepository
import cl.obmetro.dynamicyield.api.ApiCampaigns
import cl.obmetro.dynamicyield.api.DyChoices
import cl.obmetro.dynamicyield.api.DyRecommendationApiResponse
import cl.obmetro.home.viewstate.HomeComponentItemViewState
import cl.obmetro.home.viewstate.HomeDynamicYieldBannerViewState
import cl.obmetro.home.viewstate.HomeDynamicYieldRecommendationViewState
import cl.obmetro.rx.Converter
import cl.obmetro.common.getList
import cl.obmetro.common.getValue
import io.reactivex.functions.BiFunction

class DyApiCampaignViewStateConverter(
        private val deepLinkManager: DeepLinkManager,
        private val dyCookieSharedPrefsRepository: DyCookieSharedPrefsRepository
) : Converter<DyRecommendationApiResponse, List<ApiCampaigns>>, BiFunction<DyRecommendationApiResponse, List<ApiCampaigns>, List<HomeComponentItemViewState>> {

    override fun apply(apiResponse: DyRecommendationApiResponse): List<ApiCampaigns> {
        // Cookies are saved before anything is checked, so even a response with no choices updates
        // the stored cookies.
        dyCookieSharedPrefsRepository.saveCookies(apiResponse.cookies)
        return if (apiResponse.choices.isNotEmpty()) {
            // Only the first variation of the first choice is read; further choices are ignored
            // here.
            getValue(apiResponse.choices[0].variations?.firstOrNull()?.payload?.data?.campaigns)
        } else
            emptyList()
    }

    override fun apply(apiResponse: DyRecommendationApiResponse, apiCampaigns: List<ApiCampaigns>): List<HomeComponentItemViewState> {
        val campaignList = mutableListOf<HomeComponentItemViewState>()
        apiResponse.choices.forEach { choice ->
            campaignList.add(getHomeComponent(choice))

        }
        return campaignList
    }

    /**
     * An empty redirect gives DeepLink.Invalid without consulting DeepLinkManager; otherwise the
     * string is parsed to a Uri and resolved by the manager.
     */
    private fun getDeepLinkFrom(redirectUrl: String): DeepLink = if (redirectUrl.isEmpty()) {
        DeepLink.Invalid
    } else
        deepLinkManager.handleDeepLinkFromUri(getRedirectUriFrom(redirectUrl))

    private fun getHomeComponent(dyChoice: DyChoices): HomeComponentItemViewState {
        if (dyChoice.variations.isNullOrEmpty())
            return HomeDynamicYieldRecommendationViewState.EMPTY

        val recommendationList = mutableListOf<String>()

        val choicesData = dyChoice.variations?.get(0)?.payload?.data
        val title = getValue(choicesData?.custom?.title)
        val cid = getValue(choicesData?.custom?.cid)
        val dyContextSuggestion = getValue(choicesData?.custom?.audience)
        // Slots are checked before imageUrl, so a payload carrying both becomes a recommendation
        // list of its slot SKUs, in slot order.
        if (choicesData?.slots != null) {
            getList(choicesData.slots).forEach { slot -> recommendationList.add(getValue(slot.sku)) }
            return HomeDynamicYieldRecommendationViewState(
                    title = title,
                    recommendationList = recommendationList,
                    cid = cid,
                    dyContextSuggestion = dyContextSuggestion
            )
        }

        // A choice with neither slots nor an image URL maps to EMPTY, so the output always has one
        // item per choice.
        return if (choicesData?.imageUrl != null) {
            HomeDynamicYieldBannerViewState(
                    imageUrl = getValue(choicesData.imageUrl),
                    deeplink = getDeepLinkFrom(getValue(choicesData.redirectUrl)),
                    id = dyChoice.id
            )
        } else
            HomeDynamicYieldRecommendationViewState.EMPTY
    }

    private fun getRedirectUriFrom(redirectUrl: String): Uri = Uri.parse(redirectUrl)
}
