/*
 * Declares the analytics contract for the pre-scheduling step. It has one callback for opening the
 * step and three callbacks for address actions, and all four take the same cart id, alerts,
 * products and price summary.
 */
package com.welderel.checkout.shipping.helper

import core.mobile.address.model.ui.DeliveryAddress
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.shipping.model.ShippingEstimateViewState

interface CheckoutPreSchedulingAnalyticsHelper {

    /**
     * Only this callback also receives delivery groups and the default address, and either may be
     * null, so implementations have to handle an address or group list that is absent.
     */
    fun onOpenPreScheduling(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        deliveryGroups: List<ShippingEstimateViewState>?,
        defaultAddress: DeliveryAddress?
    )

    /**
     * Adding, changing and deleting an address share the same signature and differ only by which
     * method is called.
     */
    fun addNewAddress(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?
    )

    fun changePreferredAddress(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?
    )

    fun deleteAddress(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?
    )

}
