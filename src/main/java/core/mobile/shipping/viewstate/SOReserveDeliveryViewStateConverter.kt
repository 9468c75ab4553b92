/*
 * Builds the view state for a delivery reservation from the API response, and always returns it as
 * a ResponseState.Success. Each reservation is copied into a ReservedDeliveryGroupViewState, and
 * each reservation alert into a ShippingGroupAlerts with prices formatted as currency text, with
 * missing fields turned empty by orEmpty. The requested quantities are totalled in the
 * unavailableQty field, so getAlerts must run after apply resets that field and before the total
 * is read into ShippingAlertVS.
 */
package core.mobile.shipping.viewstate

import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.apiresponse.ApiAlertItem
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.shipping.model.ApiReserveDeliveryResponse
import core.mobile.shipping.model.ShippingGroupAlerts
import io.reactivex.functions.Function

class SOReserveDeliveryViewStateConverter(val currencyNumberFormatter: CurrencyNumberFormatter) :
        Function<ApiReserveDeliveryResponse,ResponseState<ReserveDeliveryGroupViewState>> {
    /**
     * Sum of requested alert quantities, added to by getAlerts and passed into ShippingAlertVS. It
     * lives on the instance and is reset at the start of each apply.
     */
    private var unavailableQty = 0

    override fun apply(reserveDeliveryResponse: ApiReserveDeliveryResponse): ResponseState<ReserveDeliveryGroupViewState>{
        val reservedDelviveryList = arrayListOf<ReservedDeliveryGroupViewState>()
        // When data or reservations is null this is null and the flag is false. An empty
        // reservation list makes both sizes 0, so the flag is true. With three reservations and
        // two lacking ids, 2 ≠ 3, so it is false.
        val failedReservation = reserveDeliveryResponse.data?.reservations?.filter { it.reservationId.isNullOrEmpty() }
        val deliveryGroupAlerts = ArrayList<ShippingGroupAlerts>()
        // True when every reservation came back without a reservation id
        val hasAnyFailedReservation = failedReservation != null && failedReservation.size == reserveDeliveryResponse.data?.reservations?.size
        // getAlerts adds to this field, so without the reset the totals from earlier apply calls
        // on the same converter would carry over.
        unavailableQty = 0
        deliveryGroupAlerts.addAll(getAlerts(reserveDeliveryResponse.data?.reservationAlerts))

        // Reservations keep their response order, and a null data or reservations leaves the list
        // empty.
        reserveDeliveryResponse.data?.reservations?.map {

            val reservedDeliveryGroupViewState = ReservedDeliveryGroupViewState(
                    deliveryGroupId = it.deliveryGroupId.orEmpty(),
                    slotId = it.slotId.orEmpty(),
                    status = it.status.orEmpty(),
                    reservationId = it.reservationId.orEmpty(),
                    reservationCreatedAt = it.reservationCreatedAt.orEmpty(),
                    reservationExpiresAt = it.reservationExpiresAt.orEmpty())

            reservedDelviveryList.add(reservedDeliveryGroupViewState)
        }

        val viewState = SOReservedDeliverygroupViewState(
                reservedDeliveryGroup = reservedDelviveryList,
                alerts = ShippingAlertVS(
                        deliveryGroupAlerts,
                        0,
                        unavailableQty,
                        hasAnyFailedReservation,
                        OutOfStockScenario.CREATE_RESERVATION)
        )

        return ResponseState.Success(data = viewState)
    }


    /**
     * Returns one alert per API alert in the same order, or an empty list when apiAlerts is null.
     */
    private fun getAlerts(apiAlerts: List<ApiAlertItem>?) : ArrayList<ShippingGroupAlerts> {
        val deliveryGroupAlerts = ArrayList<ShippingGroupAlerts>()
        apiAlerts?.map { alert ->
            var qty = 0

            // Only a null or empty quantity is skipped and counts as 0. A value such as "5" adds 5
            // to the total, and a non-numeric value makes toInt throw, so apply fails.
            if (!alert.requestedQuantity?.quantityNumber.isNullOrEmpty()) {
                qty = alert.requestedQuantity?.quantityNumber?.toInt()!!
                unavailableQty += qty
            }

            val deliveryAlert = ShippingGroupAlerts(
                    cartLineId = alert.cartLineId.orEmpty(),
                    quantity = qty,
                    requestedQtyUnit = alert.requestedQuantity?.quantityUnit.orEmpty(),
                    promisedQtyNumber = alert.promisedQuantity?.quantityNumber.orEmpty(),
                    promisedQtyUnit = alert.promisedQuantity?.quantityUnit.orEmpty(),
                    alertCode = alert.alertCode.orEmpty(),
                    reasonCode = alert.reasonCode.orEmpty(),
                    productId = alert.item?.productId.orEmpty(),
                    variantId = alert.item?.variantId.orEmpty(),
                    productType = alert.item?.productType.orEmpty(),
                    imageUrl = alert.item?.imageUrl.orEmpty(),
                    displayName = alert.item?.displayName.orEmpty(),
                    brandName = alert.item?.brandName.orEmpty(),
                    alertSeverity = alert.alertSeverity.orEmpty(),
                    itemPrice = currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(
                            alert.unitPrice?.centAmount.orEmpty(),
                            alert.unitPrice?.fraction.orEmpty())),
                    itemPrices = alert.prices?.map{
                        // Each price entry becomes formatted price text paired with its type, and
                        // null prices give an empty list.
                        CartPrice(currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(
                                it.price?.centAmount.orEmpty(),
                                it.price?.fraction.orEmpty()
                        )), it.type.orEmpty())
                    }.orEmpty())

            deliveryGroupAlerts.add(deliveryAlert)
        }

        return deliveryGroupAlerts

    }

}
