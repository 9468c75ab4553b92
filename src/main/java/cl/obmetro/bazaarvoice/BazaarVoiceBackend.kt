/*
 * Retrofit GET calls that each take a complete URL through @Url, so an absolute address replaces
 * any configured base URL. Each returns a Single that emits the decoded body or an error.
 */
package cl.obmetro.bazaarvoice

import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductStatistics
import cl.obmetro.bazaarvoice.api.model.ApiReviewResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface BazaarVoiceBackend {
    @GET
    fun getProductStatistics(@Url url: String): Single<ApiBazaarVoiceProductStatistics>

    @GET
    fun getProductStatisticsList(@Url url: String): Single<ApiBazaarVoiceProductListStatistics>

    @GET
    fun getReviews(@Url url: String): Single<ApiReviewResponse>
}
