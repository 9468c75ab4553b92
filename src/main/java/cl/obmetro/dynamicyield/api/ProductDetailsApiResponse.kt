/*
 * Models a product-details response as an optional list of Data entries, each describing one
 * product by ids, brand, image, publication flag, badges and prices.
 */
package cl.obmetro.dynamicyield.api

import cl.obmetro.catalyst.api.ApiBadge
import cl.obmetro.catalyst.api.ApiPrice

data class ProductDetailsApiResponse(
    val data: List<Data>?
) {
    data class Data(
        val attributes: Attributes?,
        val badges: List<ApiBadge>?,
        val brand: String?,
        val imageUrl: String?,
        val name: String?,
        val offeringId: String?,
        val prices: List<ApiPrice>,
        val productId: String?,
        val published: Boolean?,
        val sellerId: String?,
        val variantId: String?
    ) {
        /**
         * Declares no properties, so it holds no attribute values.
         */
        class Attributes

        /**
         * Not used by the badges field, which holds ApiBadge instead.
         */
        data class Badge(
            val description: String?,
            val imageUrl: String?,
            val type: String?
        )

        data class Price(
            val label: String?,
            val price: String?,
            val priceWithoutFormatting: Double?,
            val symbol: String?,
            val type: String?,
            val unit: String?
        )
    }
}
