/*
 * Turns a delete-delivery response into a successful response state holding a list of shipping
 * prices built from the cart's totals. Each total is formatted into a currency string, given a
 * price type from its type field, and paired with analytics data from the injected converter.
 */
package core.mobile.shipping.viewstate

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.shipping.FAShippingPriceType
import core.mobile.shipping.model.ApiDeleteDeliveryResponse
import core.mobile.shipping.model.ShippingPrice
import core.mobile.totalprices.TotalPrices
import io.reactivex.functions.Function

class DeleteGroupViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val analyticsShippingPriceDataConverter: AnalyticsShippingPriceDataConverter
) : Function<ApiDeleteDeliveryResponse, ResponseState<List<ShippingPrice>>> {

    override fun apply(apiDeleteDeliveryResponse: ApiDeleteDeliveryResponse): ResponseState<List<ShippingPrice>> {
        val totalPrices = apiDeleteDeliveryResponse.data?.cart?.totalPrices
        // Always returns Success: missing data, cart, totals or prices yield an empty list rather
        // than an error state.
        return ResponseState.Success(getTotalPrices(totalPrices))
    }

    /**
     * Each total becomes one ShippingPrice, in the same order as the totals list.
     */
    private fun getTotalPrices(totalPrices: TotalPrices?): List<ShippingPrice> = totalPrices?.totals?.map {
        ShippingPrice(
            currencyNumberFormatter.priceWithCurrencySymbol(
                PriceFormatter.formatPrice(
                    centPrice = it.total?.centAmount.orEmpty(),
                    fraction = it.total?.fraction.orEmpty()
                )
            ),
            priceType = FAShippingPriceType.getPriceType(it.type ?: ""),
            analyticsShippingPriceData = analyticsShippingPriceDataConverter.apply(it)
        )
    } ?: listOf()
}
