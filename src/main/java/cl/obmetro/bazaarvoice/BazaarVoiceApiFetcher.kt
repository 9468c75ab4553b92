/*
 * Builds full request URLs for three read calls and passes each to the backend, returning the
 * backend's Single unchanged. Both statistics calls add the same API version, the key from the
 * helper and the same stats and client parameters. They differ only in endpoint and filter syntax.
 * The reviews call instead takes its query from the caller.
 */
package cl.obmetro.bazaarvoice

import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductStatistics
import cl.obmetro.bazaarvoice.api.model.ApiReviewResponse
import cl.obmetro.common.BaseUrlHelper

import io.reactivex.Single

const val BAZAAR_VOICE_BASE_URL = "https://api.bazaarvoice.com/data/"

class BazaarVoiceApiFetcher(private val backend: BazaarVoiceBackend, private val baseUrlHelper: BaseUrlHelper) :
        BazaarVoiceFetcher {
    override fun geProductStatistics(productSku: String): Single<ApiBazaarVoiceProductStatistics> {
        val url = "${BAZAAR_VOICE_BASE_URL}products.json?apiversion=5.4&passkey=" +
                baseUrlHelper.getBazaarVoiceApiKey() +
                "&filter=id:" + productSku + "&stats=reviews&clientId=Obmetro"

        return backend.getProductStatistics(url)
    }

    override fun geProductStatisticsList(productSku: String): Single<ApiBazaarVoiceProductListStatistics> {
        // Unlike the products call, this one uses the statistics endpoint and the ProductId:eq:
        // filter form.
        val url = "${BAZAAR_VOICE_BASE_URL}statistics.json?apiversion=5.4&passkey=" +
                baseUrlHelper.getBazaarVoiceApiKey() +
                "&filter=ProductId:eq:" + productSku + "&stats=reviews&clientId=Obmetro"

        return backend.getProductStatisticsList(url)
    }

    override fun getReviews(query: String): Single<ApiReviewResponse> {
        // The query is appended right after '?', so callers pass parameters joined with '&' and
        // add any key themselves.
        val url = "${BAZAAR_VOICE_BASE_URL}reviews.json?" + query

        return backend.getReviews(url)
    }
}
