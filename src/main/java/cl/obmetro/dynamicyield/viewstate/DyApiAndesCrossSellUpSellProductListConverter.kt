/*
 * Turns two Andes product responses, one for cross-sell and one for up-sell, into a single
 * related-products response. Each Andes product becomes an ApiRelatedProduct holding exactly one
 * variant, which getVariants fills with prices from getPrice, a discount badge from the first
 * Andes badge and the product's media URLs. getPrice relies on the injected
 * AndesHomeProductsPriceViewStateConverter for up to three price strings and labels each with a
 * price type and the currency symbol of the product's first price.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.cart.api.DiscountBadge
import cl.obmetro.catalyst.andes.api.Badge
import cl.obmetro.catalyst.api.ApiPrice
import cl.obmetro.catalyst.api.Availability
import cl.obmetro.catalyst.viewstate.ApiPriceTypes
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState
import cl.obmetro.home.andes.viewState.AndesHomeProductsPriceViewStateConverter
import cl.obmetro.homecms.andes.api.AndesProductApiResponse
import cl.obmetro.homecms.andes.api.Product
import cl.obmetro.pdpv2.ApiBadgeDetail
import cl.obmetro.pdpv2.ApiProductBadges
import cl.obmetro.pdpv2.ApiRating
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProduct
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProductVariant
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProducts
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProductsResults
import io.reactivex.functions.BiFunction

class DyApiAndesCrossSellUpSellProductListConverter(private val andesHomeProductsPriceViewStateConverter: AndesHomeProductsPriceViewStateConverter) : BiFunction<AndesProductApiResponse, AndesProductApiResponse, ApiRelatedProducts> {

    override fun apply(cross: AndesProductApiResponse, up: AndesProductApiResponse): ApiRelatedProducts {
        val crossSellProducts = getRelatedProduct(cross)
        val upSellProducts = getRelatedProduct(up)

        // When neither response yields a product the shared EMPTY instance is returned, which
        // DyAddReviewToRelatedProducts passes through untouched.
        return if (crossSellProducts.isEmpty() && upSellProducts.isEmpty()) {
            ApiRelatedProducts.EMPTY
        } else
            ApiRelatedProducts(ApiRelatedProductsResults(crossSell = crossSellProducts, upSell = upSellProducts))
    }

    private fun getBadges(product: Product?): ApiProductBadges = if (product?.badges?.isNotEmpty() == true) {
        ApiProductBadges.EMPTY.copy(
                badgeDetail = ApiBadgeDetail(defaultBadge = product.badges[0].label)
        )
    } else
        ApiProductBadges.EMPTY

    /**
     * Only the first badge is used; with a null or empty list a badge with empty colors and title
     * is returned, so the variant never gets a null discount badge.
     */
    private fun getDiscountBadge(badges: List<Badge>?): DiscountBadge = if (badges?.isNotEmpty() == true) {
        val discountBadge = badges[0]
        DiscountBadge(
                textColor = discountBadge.styles?.textColor,
                backgroundColor = discountBadge.styles?.backgroundColor,
                type = 0,
                title = discountBadge.label.toString()
        )
    } else
        DiscountBadge(
                textColor = "",
                backgroundColor = "",
                type = 0,
                title = ""
        )

    /**
     * The first price is always added, even if its string is empty; the second and third follow
     * only when non-empty, so the list holds one to three entries in that order.
     */
    private fun getPrice(product: Product): List<ApiPrice> {
        val priceVSToConvert = andesHomeProductsPriceViewStateConverter.apply(product)

        val prices = mutableListOf<ApiPrice>()
        prices.add(
                ApiPrice("",
                        priceVSToConvert.catalystPriceOne,
                        getSymbol(product),
                        priceVSToConvert.primaryPriceType, "")
        )
        if (priceVSToConvert.catalystPriceTwo.isNotEmpty()) {
            prices.add(
                    ApiPrice("",
                            priceVSToConvert.catalystPriceTwo,
                            getSymbol(product),
                            getPriceType(priceVSToConvert.secondaryPriceType, priceVSToConvert, 1), "")
            )
        }
        if (priceVSToConvert.catalystPriceThree.isNotEmpty()) {
            prices.add(
                    ApiPrice("",
                            priceVSToConvert.catalystPriceThree,
                            getSymbol(product),
                            getPriceType(priceVSToConvert.secondaryPriceType, priceVSToConvert, 2), "")
            )
        }

        return prices
    }

    /**
     * An explicit secondary type is used as is. Otherwise index 1 is INTERNET only when both the
     * second and third prices exist, and every other case is NORMAL; e.g. with prices two and
     * three both set, the second becomes INTERNET and the third NORMAL, while a lone second price
     * is NORMAL.
     */
    private fun getPriceType(priceType: String, priceViewState: CatalystProductListingPriceViewState, priceIndex: Int): String {
        return if (priceType.isEmpty()) {
            when {
                priceViewState.catalystPriceTwo.isNotEmpty() && priceViewState.catalystPriceThree.isNotEmpty() && priceIndex == 1 -> {
                    ApiPriceTypes.PromoPriceTypes.INTERNET.name
                }
                priceViewState.catalystPriceTwo.isNotEmpty() && priceViewState.catalystPriceThree.isNotEmpty() && priceIndex == 2 -> {
                    ApiPriceTypes.NormalPriceTypes.NORMAL.name
                }
                else -> ApiPriceTypes.NormalPriceTypes.NORMAL.name
            }
        } else
            priceType
    }

    /**
     * Only the average is taken from the product; the count is fixed at -1 and a null rating
     * becomes 0.0.
     */
    private fun getRating(rating: Double?): ApiRating = ApiRating("", -1, rating ?: 0.0)


    private fun getRelatedProduct(productDetail: AndesProductApiResponse): List<ApiRelatedProduct> {
        val list = mutableListOf<ApiRelatedProduct>()

        // A null products list yields an empty list, and an entry with a null product still
        // produces an ApiRelatedProduct whose id and text fields are null.
        productDetail.products?.forEach { crossSellProduct ->

            list.add(
                    ApiRelatedProduct(
                            moduleTitle = crossSellProduct.product?.productId,
                            moduleType = crossSellProduct.product?.displayName,
                            productListRefId = crossSellProduct.product?.brand,
                            algorithm = null,
                            id = crossSellProduct.product?.offeringId,
                            rating = getRating(crossSellProduct.product?.rating),
                            variants = getVariants(crossSellProduct.product)
                    )
            )
        }
        return list
    }

    /**
     * The symbol comes from the first price entry; no prices or a null symbol give an empty
     * string.
     */
    private fun getSymbol(product: Product) = if (product.prices.isNotEmpty()) product.prices[0].symbol ?: "" else ""

    /**
     * A null product is priced as Product.EMPTY so getPrice always receives a product; badges stay
     * EMPTY while the discount badge is built from the product's badges, and availability is a
     * fixed Availability(true, true, null).
     */
    private fun getVariants(product: Product?): List<ApiRelatedProductVariant> {
        return listOf(
                ApiRelatedProductVariant(
                        productId = product?.productId,
                        displayName = product?.displayName,
                        offeringId = product?.offeringId,
                        prices = getPrice(product ?: Product.EMPTY),
                        availability = Availability(true, true, null),
                        badges = ApiProductBadges.EMPTY,
                        mediaUrls = product?.mediaUrls ?: emptyList(),
                        discountBadge = getDiscountBadge(product?.badges)
                )
        )
    }
}
