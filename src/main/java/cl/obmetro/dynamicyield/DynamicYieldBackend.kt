/*
 * Retrofit declaration of the HTTP calls for Dynamic Yield recommendations and events, product
 * details and Bazaarvoice statistics. Every method takes its target as @Url, so an absolute URL is
 * used as given and a relative one is resolved against the Retrofit base URL. The Dynamic Yield
 * calls carry the key in a DY-API-Key header.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface DynamicYieldBackend {

    @Headers("Content-type: application/json")
    @POST
    fun fetchRecommendation(
        @Header("DY-API-Key") dyApiKey: String,
        @Url url: String,
        @Body request: DyRecommendationApiRequest
    ): Single<DyRecommendationApiResponse>

    /**
     * The Completable completes on a successful response and ignores any body. An HTTP error
     * status makes it fail.
     */
    @Headers("Content-type: application/json")
    @POST
    fun reportEvent(
        @Header("DY-API-Key") dyApiKey: String,
        @Url url: String,
        @Body request: DyEventApiRequest
    ): Completable

    @Headers("Content-type: application/json")
    @POST
    fun reportPageViewEvent(
        @Header("DY-API-Key") dyApiKey: String,
        @Url url: String,
        @Body request: DyRecommendationApiRequest
    ): Completable

    @Headers("Content-type: application/json")
    @GET
    fun getProductDetails(
        @Url url: String
    ): Single<HomeProductApiDetail>

    /**
     * Unlike the other GETs, this one and getAndesProductDetails send no static Content-type
     * header.
     */
    @GET
    fun getProductStatisticsList(
        @Url url: String
    ): Single<ApiBazaarVoiceProductListStatistics>

    /**
     * Wrapping the body in Response lets non-2xx statuses arrive as values instead of errors. The
     * caller then checks isSuccessful and reads the raw body.
     */
    @Headers("Content-type: application/json")
    @POST
    fun fetchCrossSellUpSellRecommendation(
        @Header("DY-API-Key") dyApiKey: String,
        @Url url: String,
        @Body request: DyRecommendationApiRequest
    ): Single<Response<ResponseBody>>

    @GET
    fun getAndesProductDetails(
        @Url url: String
    ): Single<AndesProductApiResponse>

    /**
     * The x-ecomm-name header is set on each call from the eComName argument.
     */
    @Headers("Content-type: application/json")
    @GET
    fun getFetchDetailsForSkuList(
        @Header("x-ecomm-name") eComName: String,
        @Url url: String
    ): Single<ProductDetailsApiResponse>

}
