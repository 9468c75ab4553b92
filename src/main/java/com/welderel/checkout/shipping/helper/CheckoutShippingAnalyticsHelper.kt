/*
 * Declares the analytics contract for the shipping step: opening the page, user events, item
 * removal, delivery and reduction selections, alerts, an attribute map and error logging.
 * Implementations receive all state through parameters, so the caller gathers cart,
 * delivery-group, price and promotion data before each call. The price summary is nullable in
 * every method that takes it, and two methods accept a nullable group list, so implementations
 * must tolerate missing values.
 */
package com.welderel.checkout.shipping.helper

import com.welderel.checkout.base.analytic.ContextData
import com.welderel.checkout.shipping.analytics.ShippingUserEvent
import com.welderel.checkout.shipping.model.OrderSummaryPrice
import com.welderel.checkout.shipping.model.ShippingCategoriesToPreselectCc
import com.welderel.checkout.shipping.model.ShippingDeliveryOption
import com.welderel.checkout.shipping.model.SplitProducts

import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorBody
import core.mobile.shipping.model.ShippingEstimateViewState
import core.mobile.shipping.model.ShippingPromotionDiscounts
import core.mobile.shipping.model.TotalPromotions
import core.mobile.shipping.viewstate.FAReduceCfgViewState

import java.util.HashMap

interface CheckoutShippingAnalyticsHelper {

    /**
     * Takes the whole shipping snapshot in one call; the two Boolean Required flags tell the
     * implementation whether the delivery-total and promotion parts apply to this opening.
     */
    fun onOpenShipping(
        isSingleGroup: Boolean,
        isFromSchedulingPage: Boolean,
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        deliveryGroups: List<ShippingEstimateViewState>,
        orderSummaryPrice: OrderSummaryPrice?,
        promotion: List<TotalPromotions>,
        promoID: String,
        isDeliveryTotalAnalyticsCallRequired: Boolean,
        isPromotionAnalyticsCallRequired: Boolean,
        reduceCfgViewState: FAReduceCfgViewState,
        deliveryOptionsList: List<ShippingDeliveryOption>,
        splitProductsList: List<SplitProducts>,
        cartPromotions: List<ShippingPromotionDiscounts>,
        discountTotalDeliveryGroupId: List<String>,
        shippingCategoriesToPreselectCc: ShippingCategoriesToPreselectCc
    )

    fun trackUserEventBasedOn(userEvent: ShippingUserEvent)

    /**
     * The removed group arrives separately from the delivery groups list, and that list may be
     * null.
     */
    fun onItemRemovedCart(
        removedGroup: ShippingEstimateViewState,
        deliveryGroups: List<ShippingEstimateViewState>?
    )

    fun sendAddShippingInfoToFirebase(
        deliveryGroups: List<ShippingEstimateViewState>,
        orderSummaryPrice: OrderSummaryPrice?
    )

    fun trackDeliveryOptionsSelectionEvent(shippingType: String)

    /**
     * deliveryTogether is passed alongside the reduction view state so the selection can be
     * recorded with the chosen grouping.
     */
    fun trackReduceCfgSelectionEvent(
        cartProducts: List<CartProduct>,
        deliveryGroups: List<ShippingEstimateViewState>, orderSummaryPrice: OrderSummaryPrice?,
        deliveryTogether: Boolean, reduceCfgViewState: FAReduceCfgViewState
    )

    fun shippingAlertAnalytics(
        products: List<CartProduct>,
        isFromSchedulingPage: Boolean,
        cartId: String
    )

    /**
     * Unlike the other members, this one returns a value: a string-to-string map derived from the
     * delivery groups and cart products, typed as java.util.HashMap.
     */
    fun shippingAndProductsEvar151(
        deliveryGroups: List<ShippingEstimateViewState>,
        cartProducts: List<CartProduct>
    ): HashMap<String, String>

    /**
     * This overload takes an error already split into endpoint, status, message and code, tagged
     * with the current page name and its ContextData page type.
     */
    fun logShippingErrorAnalytics(
        endpoint: String?,
        status: String?,
        message: String?,
        code: String?,
        currentPageName: String,
        pageType: ContextData.PageName
    )

    /**
     * This overload takes a raw HTTP failure instead: an optional status code and a parsed
     * ErrorBody list, with no page context.
     */
    fun logShippingErrorAnalytics(
        endpoint: String?,
        httpCode: Int?,
        errorBody: List<ErrorBody>?
    )
}
