/*
 * Implements DynamicYieldFetcher by handing each call to the Retrofit DynamicYieldBackend, passing
 * the API key, URL and request body through unchanged. Two calls add data from BaseUrlHelper. The
 * Bazaarvoice statistics call builds its full URL with a passkey taken from it, and the
 * SKU-details fetch adds its ecomm name as a header. None of these methods retries, caches or maps
 * results, so errors reach the caller through the returned Rx types.
 */
package cl.obmetro.dynamicyield

import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.dynamicyield.api.DyEventApiRequest
import cl.obmetro.dynamicyield.api.DyRecommendationApiRequest
import cl.obmetro.dynamicyield.api.DyRecommendationApiResponse
import cl.obmetro.dynamicyield.api.ProductDetailsApiResponse
import cl.obmetro.homecms.andes.api.AndesProductApiResponse
import cl.obmetro.homecms.api.HomeProductApiDetail
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class DynamicYieldApiFetcher (
    private val backend: DynamicYieldBackend,
    private val baseUrlHelper: BaseUrlHelper
) : DynamicYieldFetcher {

    override fun fetchRecommendation(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Single<DyRecommendationApiResponse> {
        return backend.fetchRecommendation(
            dyApiKey,
            url,
            request
        )
    }

    override fun reportEvent(
        dyApiKey: String,
        url: String,
        request: DyEventApiRequest
    ): Completable {
        return backend.reportEvent(
            dyApiKey,
            url,
            request
        )
    }

    override fun reportPageViewEvent(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Completable {
        return backend.reportPageViewEvent(
            dyApiKey,
            url,
            request
        )
    }

    override fun getDetailsForSkuList(
        url: String
    ): Single<HomeProductApiDetail> {
        return backend.getProductDetails(url)
    }

    override fun getBazaarVoiceProductStatisticsList(
        productSku: String
    ): Single<ApiBazaarVoiceProductListStatistics> {
        // Absolute Bazaarvoice URL asking for review statistics of one product. For example, SKU
        // 123 gives filter=ProductId:eq:123. The SKU and passkey are inserted as they are, with no
        // URL encoding.
        val bazaarVoiceApiUrl = "https://api.bazaarvoice.com/data/statistics.json?apiversion=5.4&passkey=${baseUrlHelper.getBazaarVoiceApiKey()}&filter=ProductId:eq:$productSku&stats=reviews&clientId=YOUR_BAZAARVOICE_CLIENT_ID"

        return backend.getProductStatisticsList(bazaarVoiceApiUrl)
    }

    /**
     * Returns the raw HTTP response, so the caller parses the body itself and can see the status
     * code.
     */
    override fun getCrossSellUpSellSkuList(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Single<Response<ResponseBody>> {
        return backend.fetchCrossSellUpSellRecommendation(
            dyApiKey,
            url,
            request
        )
    }

    override fun getAndesDetailsForSkuList(
        url: String
        ): Single<AndesProductApiResponse> {
        return backend.getAndesProductDetails(url)
    }

    override fun getFetchDetailsForSkuList(
        url: String
    ): Single<ProductDetailsApiResponse> {
        // The ecomm name is read from BaseUrlHelper on every call, so a change there applies to
        // the next request.
        return backend.getFetchDetailsForSkuList(
            baseUrlHelper.getEcommNameHeader(),
            url
        )
    }
}
