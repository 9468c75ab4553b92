/*
 * Merges a cross-sell and an up-sell home product response into one related-products result, with
 * cross-sell first. Each response goes through getRelatedProduct, which keeps only products whose
 * status is STATUS_OK and builds each entry from getRating and getVariants. getVariants prices its
 * single variant through the injected price converter via getPrice.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.catalyst.api.ApiPrice
import cl.obmetro.common.getList
import cl.obmetro.home.viewstate.HomeProductsPriceViewStateConverter
import cl.obmetro.homecms.api.HomeProductApiDetail
import cl.obmetro.homecms.api.Product
import cl.obmetro.pdpv2.ApiProductBadges
import cl.obmetro.pdpv2.ApiRating
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProduct
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProductVariant
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProducts
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProductsResults

import io.reactivex.functions.BiFunction

/**
 * Compared case-sensitively against each product's status.
 */
const val STATUS_OK = "OK"
class DyApiCrossSellUpSellProductListConverter(private val priceViewStateConverter: HomeProductsPriceViewStateConverter) : BiFunction<HomeProductApiDetail, HomeProductApiDetail, ApiRelatedProducts> {
    override fun apply(cross: HomeProductApiDetail, up: HomeProductApiDetail): ApiRelatedProducts {

        return ApiRelatedProducts(
            ApiRelatedProductsResults(
                getRelatedProduct(cross),
                getRelatedProduct(up)
            )
        )
    }
    /**
     * Returns one price only: the converter's catalystPriceOne and primaryPriceType, with every
     * other field set to an empty string.
     */
    private fun getPrice(product: Product): List<ApiPrice?>? {
        val productPriceViewState = priceViewStateConverter.apply(product)
        val priceList = listOf(
            ApiPrice("", productPriceViewState.catalystPriceOne, "",
                productPriceViewState.primaryPriceType, "")
        )
        return priceList
    }
    /**
     * A null id becomes empty, a null review count becomes -1 and a null rating becomes 0.0.
     */
    private fun getRating(productId: String?, bvRating: Double?, bvReview: Int?): ApiRating {
        return ApiRating(
            bvId = productId.orEmpty(),
            bvReviews = bvReview ?: -1,
            rating = bvRating ?: 0.0
        )
    }
    /**
     * Keeps input order. For three products where one is not OK, two entries come back; a response
     * with no products gives an empty list.
     */
    private fun getRelatedProduct(homeProductApiDetail: HomeProductApiDetail): MutableList<ApiRelatedProduct> {
        val productList: MutableList<ApiRelatedProduct> = mutableListOf()
        homeProductApiDetail?.products?.forEach { product ->
            if (product.status == STATUS_OK) {
                // The product id fills both id slots, and the slot after brand stays null.
                productList.add(
                    ApiRelatedProduct(
                        product.productId,
                        product.name,
                        product.brand,
                        null,
                        product.productId,
                        getRating(
                            product.productId, product.bvRating,
                            product.bvReview
                        ),
                        getVariants(product)
                    )
                )
            }
        }
        return productList
    }
    /**
     * Exactly one variant per product, with its images taken from mediaUrls via getList.
     */
    private fun getVariants(product: Product): List<ApiRelatedProductVariant?>? {
        return listOf(
            ApiRelatedProductVariant(
                product.productId,
                product.name,
                product.productId,
                getPrice(product),
                null,
                ApiProductBadges.EMPTY,
                getList(product.mediaUrls)
            )
        )
    }
}
