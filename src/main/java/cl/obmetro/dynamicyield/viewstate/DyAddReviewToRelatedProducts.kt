/*
 * Merges Bazaarvoice review statistics into a related-products response as an RxJava BiFunction.
 * updateRelatedProduct rebuilds the cross-sell and up-sell lists, copying each product with a
 * rating that getRating builds from the statistics entry sharing its id.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.bazaarvoice.api.ApiBazaarProductStatistics
import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.pdpv2.ApiRating
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProduct
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProducts
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProductsResults
import cl.obmetro.common.getList
import io.reactivex.functions.BiFunction

class DyAddReviewToRelatedProducts : BiFunction<ApiBazaarVoiceProductListStatistics, ApiRelatedProducts, ApiRelatedProducts> {

    override fun apply(
            apiBazaarVoiceProductStatistics: ApiBazaarVoiceProductListStatistics,
            apiRelatedProducts: ApiRelatedProducts
    ): ApiRelatedProducts {
        val statisticsResult = getList(apiBazaarVoiceProductStatistics.results)

        // EMPTY is compared by equality and passed through as is, so no ratings are attached to
        // it.
        if (apiRelatedProducts == ApiRelatedProducts.EMPTY) {
            return apiRelatedProducts
        }

        val crossSellResult = apiRelatedProducts.result

        val crossSell = updateRelatedProduct(crossSellResult?.crossSellProducts, statisticsResult)

        val upSellResult = apiRelatedProducts.result

        val upSell = updateRelatedProduct(upSellResult?.upSellProducts, statisticsResult)

        // Both lists are empty when the result is null or holds no products, and the original
        // response is then kept instead of an empty rebuilt one.
        return if (crossSell.isEmpty() && upSell.isEmpty()) {
            apiRelatedProducts
        } else
            ApiRelatedProducts(ApiRelatedProductsResults(crossSell, upSell))
    }

    private fun getRating(stats: ApiBazaarProductStatistics?): ApiRating {
        // Without matching statistics the count defaults to -1 and the average to 0.0.
        val totalReviewCount = stats?.statistics?.statistics?.totalReviewCount ?: -1
        val averageOverallRating = stats?.statistics?.statistics?.averageOverallRating ?: 0.0
        return ApiRating("", totalReviewCount, averageOverallRating.toDouble())
    }

    private fun updateRelatedProduct(
            relatedProducts: List<ApiRelatedProduct>?,
            statisticsResult: List<ApiBazaarProductStatistics>
    ): List<ApiRelatedProduct> {
        val list = mutableListOf<ApiRelatedProduct>()
        relatedProducts?.forEach { relatedProduct ->
            val bazaarVoiceStats = statisticsResult.find { it.statistics?.productId == relatedProduct.id }
            val modifiedProduct = relatedProduct.copy(
                    rating = getRating(bazaarVoiceStats)
            )
            list.add(modifiedProduct)
        }

        return list
    }
}
