/*
 * Abstraction over the remote calls for Dynamic Yield recommendations and events, product details
 * by SKU list, and Bazaarvoice statistics. Results come back as Rx Single or Completable types.
 * Callers pass the request data, and implementations decide how URLs and headers are built.
 */
package cl.obmetro.dynamicyield

import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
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

interface DynamicYieldFetcher {

    fun fetchRecommendation(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Single<DyRecommendationApiResponse>

    /**
     * Event and page-view reports expose only success or failure, and no response body reaches the
     * caller.
     */
    fun reportEvent(
        dyApiKey: String,
        url: String,
        request: DyEventApiRequest
    ): Completable

    fun reportPageViewEvent(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Completable

    fun getDetailsForSkuList(
        url: String
    ): Single<HomeProductApiDetail>

    /**
     * Takes only the SKU, so the implementation must build the full statistics URL and supply the
     * key.
     */
    fun getBazaarVoiceProductStatisticsList(
        productSku: String
    ): Single<ApiBazaarVoiceProductListStatistics>

    /**
     * Yields the raw HTTP response, so parsing and status checks belong to the caller.
     */
    fun getCrossSellUpSellSkuList(
        dyApiKey: String,
        url: String,
        request: DyRecommendationApiRequest
    ): Single<Response<ResponseBody>>

    fun getAndesDetailsForSkuList(
        url: String
    ): Single<AndesProductApiResponse>

    fun getFetchDetailsForSkuList(
        url: String
    ): Single<ProductDetailsApiResponse>

}
