/*
 * Contract for fetching review data: two calls take a product SKU, one takes a raw query string,
 * and each returns a Single of the parsed response.
 */
package cl.obmetro.bazaarvoice

import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductStatistics
import cl.obmetro.bazaarvoice.api.model.ApiReviewResponse

import io.reactivex.Single

interface BazaarVoiceFetcher {
    fun geProductStatistics(productSku:String): Single<ApiBazaarVoiceProductStatistics>
    fun geProductStatisticsList(productSku: String): Single<ApiBazaarVoiceProductListStatistics>
    fun getReviews(query: String): Single<ApiReviewResponse>
}
