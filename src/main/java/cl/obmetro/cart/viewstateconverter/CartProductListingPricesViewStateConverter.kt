/*
 * Turns a cart line's prices into a listing's price view state. Prices are sorted by
 * ApiPriceTypes.order and each is formatted for the user's country with the currency symbol
 * attached; the first three fill the price slots and the first two give the price types.
 */
package cl.obmetro.cart.viewstateconverter

import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.cart.api.ApiCartLineItem
import cl.obmetro.cart.viewstate.CartProduct
import cl.obmetro.catalyst.viewstate.ApiPriceTypes
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getDouble

/** Maps a cart line's prices to the listing's prices: ordered by [apiPriceTypes], in the user's currency. */
class CartProductListingPricesViewStateConverter(
    private val apiPriceTypes: ApiPriceTypes,
    private val numberFormatter: NumberFormatter,
    private val userProfileHelper: UserProfileHelper
) {

    fun apply(prices: List<ApiCartLineItem.LinePrice>, quantity: CartProduct.Quantity): CatalystProductListingPriceViewState {
        // Lines without a price are dropped. Order is CMR 0, EVENT 1, INTERNET 2, NORMAL 3 and any
        // other type 4, so [NORMAL, CMR] becomes [CMR, NORMAL]; the sort is stable, so types of
        // equal rank keep the API's order.
        val ordered = prices.filter { it.price != null }.sortedBy { apiPriceTypes.order(it.type.orEmpty()) }
        val texts = ordered.map {
            numberFormatter.attachCurrencySymbol(
                AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.price?.centAmount.getDouble(), it.price?.fraction.getDouble())
            )
        }
        // A fourth price or more is not shown; missing slots and types are "".
        return CatalystProductListingPriceViewState(
            catalystPriceOne = texts.getOrElse(0) { "" },
            catalystPriceTwo = texts.getOrElse(1) { "" },
            catalystPriceThree = texts.getOrElse(2) { "" },
            primaryPriceType = ordered.getOrNull(0)?.type.orEmpty(),
            secondaryPriceType = ordered.getOrNull(1)?.type.orEmpty()
        )
    }
}
