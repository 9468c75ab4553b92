/*
 * Turns a cart API response into the ordered rows of the cart screen, as an RxJava Function that
 * can be mapped over a response stream. apply emits rows in a fixed order: a header with quantity,
 * highest-priced product id and alerts, then one row per converted product, then a prices-info
 * header, then a prices-info row carrying a CartDetail. getCartDetail builds that detail from
 * totals, alerts, coupon, line-level and cart-level adjustments and delivery groups, passing
 * nullable API fields through orEmpty. Both paths return Success, and a missing cart gives
 * SOCartViewState.EMPTY.
 */
package core.mobile.cart.viewstateconverter

import core.mobile.address.model.ui.DeliveryAddress
import core.mobile.cart.model.CartAdjustment
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.Coupon
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.cart.model.SavedDeliveryGroup
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.cart.model.apiresponse.ApiAlertItem
import core.mobile.cart.model.apiresponse.ApiCartResponse
import core.mobile.cart.model.apiresponse.ApiLineItem
import core.mobile.cart.model.apiresponse.Cart
import core.mobile.cart.viewstate.CartHeaderViewState
import core.mobile.cart.viewstate.CartListItemViewState
import core.mobile.cart.viewstate.CartPricesInfoHeaderViewState
import core.mobile.cart.viewstate.CartPricesInfoViewState
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.viewstate.SOCartViewState
import core.mobile.common.ApiPriceTypes
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.totalprices.TotalPriceViewState
import core.mobile.totalprices.TotalPricesViewStateConverter
import io.reactivex.functions.Function

/**
 * Holds only the formatter, which is shared by the product converter, the alert and adjustment
 * formatting and the total prices converter.
 */
class SOCartViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : Function<ApiCartResponse, ResponseState<out CartViewState>> {

    override fun apply(apiCartResponse: ApiCartResponse): ResponseState<CartViewState> {
        // Both data and cart are nullable, and either being null sends control to the EMPTY
        // branch.
        val cart = apiCartResponse.data?.cart
        val items = mutableListOf<CartViewState>()
        if (cart != null) {
            val productViewStateConverter = CartProductViewStateConverter(currencyNumberFormatter)
            // A new product converter is built on each call, and a null cartLines list reaches it
            // as orEmpty's result.
            val products = productViewStateConverter.apply(cart.cartLines.orEmpty())

            // The position of each add sets the display order, so the header must come before the
            // product rows.
            items.add(
                CartHeaderViewState(
                    cart.totalProductsQuantityCount,
                    getHighestValuedProductId(cart.cartLines),
                    cart.cartAlerts?.let { getCartAlerts(it) },
                )
            )
            // Product rows keep the order returned by the product converter.
            products.forEach {
                items.add(CartListItemViewState(it))
            }

            // The prices header reuses the same quantity count as the top header.
            items.add(CartPricesInfoHeaderViewState(cart.totalProductsQuantityCount))
            items.add(CartPricesInfoViewState(getCartDetail(cart, currencyNumberFormatter)))
            return ResponseState.Success(SOCartViewState(items))

        } else {
            return ResponseState.Success(SOCartViewState.EMPTY)
        }
    }

    /**
     * Maps each API alert to one Alert, so an empty input gives an empty list. previousValue and
     * currentValue are first built from centAmount and fraction by PriceFormatter.formatPrice and
     * then given a currency symbol. productTitle and newProductDescription both take
     * productDescription. When alerts exist, apply runs this twice, once for the header and once
     * for CartDetail, and each run builds its own list.
     */
    private fun getCartAlerts(alert: List<ApiAlertItem>): List<Alert> {
        return alert.map {
            Alert(
                cartLineId = it.cartLineId.orEmpty(),
                domain = it.domain.orEmpty(),
                alertCode = it.alertCode.orEmpty(),
                message = it.message.orEmpty(),
                messageType = it.messageType.orEmpty(),
                alertSeverity = it.alertSeverity.orEmpty(),
                previousValue = currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        it.previousValue?.centAmount.orEmpty(),
                        it.previousValue?.fraction.orEmpty()
                    )
                ),
                currentValue = currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        it.currentValue?.centAmount.orEmpty(),
                        it.currentValue?.fraction.orEmpty()
                    )
                ),
                productTitle = it.productDescription.orEmpty(),
                newProductDescription = it.productDescription.orEmpty()
            )
        }
    }

    private fun getCartDetail(cart: Cart, currencyNumberFormatter: CurrencyNumberFormatter): CartDetail {
        // A cart without totalPrices gets TotalPriceViewState.EMPTY instead of a converted view
        // state.
        val totalPricesViewState = cart.totalPrices?.let { TotalPricesViewStateConverter(currencyNumberFormatter).apply(it) } ?: TotalPriceViewState.EMPTY
        val cartPrices = mutableListOf<CartPrice>()
        // Unlike alerts and adjustments, these prices keep formatPrice output without a currency
        // symbol and are paired with the total's type. If there are no totals, the list stays
        // empty.
        cart.totalPrices?.totals?.forEach {
            cartPrices.add(
                CartPrice(
                    PriceFormatter.formatPrice(
                        it.total?.centAmount.orEmpty(),
                        it.total?.fraction.orEmpty()
                    ),
                    it.type.orEmpty()
                )
            )
        }

        // Here null alerts become orEmpty's result, while the header row receives null.
        val cartAlerts = cart.cartAlerts?.let { getCartAlerts(it) }.orEmpty()
        // Coupon.EMPTY stands in when the cart has no coupon.
        val coupon = cart.coupon?.let {
            Coupon(it.couponId.orEmpty(), it.couponDescription.orEmpty())
        } ?: Coupon.EMPTY

        // Flattens every line's adjustments into one list and tags each with that line's name and
        // imageUrl. Example: one line with two adjustments and one line with none give two
        // entries. A null or empty description falls back to adjustmentType.
        val cartLineAdjustments = cart.cartLines?.flatMap {
            it.cartLineAdjustments?.map { adjustment ->
                CartAdjustment(
                    adjustmentType = adjustment.adjustmentType.orEmpty(),
                    adjustmentReference = adjustment.adjustmentReference.orEmpty(),
                    adjustmentDescription = adjustment.adjustmentDescription.takeIf { description -> !description.isNullOrEmpty() } ?: adjustment.adjustmentType.orEmpty(),
                    adjustmentAmount = currencyNumberFormatter.priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            adjustment.adjustmentAmount?.centAmount.orEmpty(),
                            adjustment.adjustmentAmount?.fraction.orEmpty()
                        )
                    ),
                    productTitle = it.name.orEmpty(),
                    productMediaUrl = it.imageUrl.orEmpty(),
                )
            }.orEmpty()
        }.orEmpty()

        // Only cart-level adjustments typed AGGREGATED_PROMOTION are kept. They carry an empty
        // productTitle and productMediaUrl because they are not tied to a line.
        val cartAdjustments = cart.cartAdjustments?.filter {
            it.adjustmentType == AGGREGATED_PROMOTION
        }?.map {
            CartAdjustment(
                adjustmentType = it.adjustmentType.orEmpty(),
                adjustmentReference = it.adjustmentReference.orEmpty(),
                adjustmentDescription = it.adjustmentDescription.takeIf { description -> !description.isNullOrEmpty() } ?: it.adjustmentType.orEmpty(),
                adjustmentAmount = currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        it.adjustmentAmount?.centAmount.orEmpty(),
                        it.adjustmentAmount?.fraction.orEmpty()
                    )
                ),
                productTitle = "",
                productMediaUrl = "",
            )
        }.orEmpty()

        // Each group's shipping address is copied field by field. A null shippingAddress still
        // yields a DeliveryAddress whose fields all come from orEmpty, and null deliveryGroups
        // become an empty list at the return.
        val savedDeliveryGroups = cart.deliveryGroups?.let {
            it.map {
                SavedDeliveryGroup(
                    deliveryGroupId = it.deliveryGroupId.orEmpty(),
                    deliveryMethod = it.deliveryMethod.orEmpty(),
                    shippingAddress = DeliveryAddress(
                        addressId = it.shippingAddress?.addressId.orEmpty(),
                        addressName = it.shippingAddress?.addressName.orEmpty(),
                        addressLine1 = it.shippingAddress?.addressLine1.orEmpty(),
                        addressLine2 = it.shippingAddress?.addressLine2.orEmpty(),
                        addressLine3 = it.shippingAddress?.addressLine3.orEmpty(),
                        municipalName = it.shippingAddress?.municipalName.orEmpty(),
                        cityName = it.shippingAddress?.cityName.orEmpty(),
                        stateName = it.shippingAddress?.stateName.orEmpty(),
                        countryName = it.shippingAddress?.countryName.orEmpty(),
                        postCode = it.shippingAddress?.postCode.orEmpty(),
                        latitude = it.shippingAddress?.latitude.orEmpty(),
                        longitude = it.shippingAddress?.longitude.orEmpty(),
                        false,
                        stateCode = it.shippingAddress?.stateCode.orEmpty(),
                        municipalCode = it.shippingAddress?.municipalCode.orEmpty(),
                        cityCode = it.shippingAddress?.cityCode.orEmpty(),
                    )
                )
            }
        }

        // isCartActive holds only when status equals "active" exactly, so the match is
        // case-sensitive. cart.totals is passed on unchanged, and
        // incompatibleCartLinesWithDeliveryGroup is always EMPTY here.
        return CartDetail(
            isCartActive = cart.status == ACTIVE,
            cartId = cart.cartId.orEmpty(),
            totalProducts = cart.totalProductsCount.orEmpty(),
            totalProductsQuantity = cart.totalProductsQuantityCount.orEmpty(),
            cartPrices = cartPrices,
            cartAlerts = cartAlerts,
            totalPrices = totalPricesViewState,
            coupon = coupon,
            adjustments = cartLineAdjustments,
            cartAdjustments = cartAdjustments,
            deliveryGroups = savedDeliveryGroups ?: emptyList(),
            totalPricesItems = cart.totals,
            puntosIncompatibleCartLinesIds = cart.puntosIncompatibleCartLineIds.orEmpty(),
            incompatibleCartLinesWithDeliveryGroup = IncompatibleCartLinesWithDeliveryGroup.EMPTY,
        )
    }

    /**
     * Scans every price of every line and considers only those whose type matches NORMAL, ignoring
     * case. A strict greater-than keeps the first line on ties. Example: A at 500, B at 800 and C
     * at 800 gives B. Since the running maximum starts at 0.0, the result is "" when cartLines is
     * null or no normal price is above zero.
     */
    private fun getHighestValuedProductId(cartLines: List<ApiLineItem>?): String {
        var highestValuedProductId = ""
        cartLines?.let {
            var currentHighest = 0.0
            for (cartLine in cartLines) {
                cartLine.prices?.forEach {
                    if (it.type.equals(ApiPriceTypes.NormalPriceTypes.NORMAL.toString(), ignoreCase = true) &&
                        (it.price?.centAmount.orEmpty() > currentHighest)
                    ) {
                        currentHighest = it.price?.centAmount.orEmpty()
                        highestValuedProductId = cartLine.productId.toString()
                    }
                }
            }
        }
        return highestValuedProductId
    }

    companion object {
        /**
         * Compared with == against adjustmentType, so the match is case-sensitive.
         */
        private const val AGGREGATED_PROMOTION = "AGGREGATED_PROMOTION"
        /**
         * Compared with cart.status, and the match is case-sensitive.
         */
        private const val ACTIVE = "active"
    }
}
