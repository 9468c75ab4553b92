/*
 * Turns a product details response into a fetch-product view state, always wrapped in
 * ResponseState.Success. A null or empty data list yields the EMPTY view state. Otherwise
 * getRelatedProduct maps each product in order, and the data size is passed alongside the list.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.andes.ResponseState
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState
import cl.obmetro.checkoutsocatalyst.cart.viewstate.SOCatalystFetchProductDetailsViewState
import cl.obmetro.checkoutsocatalyst.cart.viewstate.SOCatalystFetchProductViewState
import cl.obmetro.checkoutsocatalyst.cart.viewstateconverter.SOCatalystCartRecommendationProductListingPricesViewStateConverter
import cl.obmetro.common.orEmpty
import cl.obmetro.dynamicyield.api.ProductDetailsApiResponse
import cl.obmetro.rx.Converter

class DyApiFetchProductListConverter :
    Converter<ProductDetailsApiResponse, ResponseState<out SOCatalystFetchProductDetailsViewState>> {

    override fun apply(apiResponse: ProductDetailsApiResponse): ResponseState<SOCatalystFetchProductDetailsViewState> {
        var socatalystFetchProductDetailsViewState : SOCatalystFetchProductDetailsViewState= SOCatalystFetchProductDetailsViewState.EMPTY
        if(!apiResponse.data.isNullOrEmpty()){
            socatalystFetchProductDetailsViewState = SOCatalystFetchProductDetailsViewState(
                getRelatedProduct(apiResponse),
                apiResponse.data!!.size.orEmpty()
            )
        }
        return ResponseState.Success(socatalystFetchProductDetailsViewState)
    }
    /**
     * Nullable fields become text through toString, so a null id, variant, name, brand or image
     * turns into the text "null".
     */
    private fun getRelatedProduct(productDetail: ProductDetailsApiResponse): List<SOCatalystFetchProductViewState>{
        val relatedProductList : MutableList<SOCatalystFetchProductViewState> = mutableListOf()
        // Each product gives exactly one entry, so the list length equals data.size.
        productDetail?.data?.forEach {product->
            relatedProductList.add(
                SOCatalystFetchProductViewState(
                    productId = product?.productId.toString(),
                    supplierId = product?.variantId.toString(),
                    productName = product?.name.toString(),
                    brandName = product?.brand.toString(),
                    imageUrl = product?.imageUrl.toString(),
                    unitOfMeasure = product.prices.firstOrNull()?.unit ?: "",
                    price = with(CatalystProductListingPriceViewState.EMPTY) {
                        // The price view state comes from a new recommendation price converter
                        // given the full price list and false. The unit of measure above is the
                        // first price's unit, or empty when there are no prices.
                        SOCatalystCartRecommendationProductListingPricesViewStateConverter().apply(
                            product.prices,
                            false
                        )
                    }
                )

            )
        }
        return relatedProductList
    }
}
