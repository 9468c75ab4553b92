/*
 * Converts a save-delivery-info API response into a Success ResponseState whose payload holds the
 * cart's total prices, converted by the injected TotalPricesViewStateConverter.
 */
package core.mobile.shipping.viewstate

import core.mobile.common.ResponseState
import core.mobile.shipping.model.ApiSaveDeliveryInfoResponse
import core.mobile.shipping.model.ShippingSaveInfoViewState
import core.mobile.totalprices.TotalPricesViewStateConverter
import io.reactivex.functions.Function

class
SaveDeliveryInfoViewStateConverter(
    private val shippingTotalPriceViewStateConverter: TotalPricesViewStateConverter
) :
    Function<ApiSaveDeliveryInfoResponse, ResponseState<ShippingSaveDeliveryInfoViewState>> {

    override fun apply(apiResponse: ApiSaveDeliveryInfoResponse): ResponseState<ShippingSaveDeliveryInfoViewState> {
        // Starts from EMPTY, so a null data, cart or totalPrices still yields Success, just with
        // empty totals.
        var saveLocationInfo = ShippingSaveInfoViewState.EMPTY
        apiResponse.data?.let { responseData ->
            responseData.cart?.let { cart ->
                cart.totalPrices?.let { totalPrices ->
                    shippingTotalPriceViewStateConverter.apply(totalPrices).also {
                        // Only the total price, the ConCmr total and the subtotals of the
                        // converted totals are kept.
                        saveLocationInfo = ShippingSaveInfoViewState(
                                it.totalPrice,
                                it.totalPriceConCmr,
                                it.subTotals)
                    }
                }
            }
        }
        return ResponseState.Success(data = SOShippingSaveDeliveryViewState(saveLocationInfo))
    }
}
