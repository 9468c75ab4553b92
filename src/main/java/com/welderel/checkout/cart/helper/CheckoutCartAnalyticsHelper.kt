/*
 * Declares the analytics contract that cart and checkout screens call when a cart is opened,
 * changed, checked out or fails, while implementations decide where events are sent. Most event
 * methods take the same cart context: the cart id, the cart's alerts, the affected products, and
 * nullable promotion and promo-detail adjustment lists. Callers can gather that state once and
 * pass it to whichever event fits the user action. Several parameters have defaults, such as a
 * quantity of one and empty variant and parent line identifiers, so single-item call sites can
 * leave them out. The interface itself enforces no call order.
 */
package com.welderel.checkout.cart.helper

import android.content.Context

import com.welderel.checkout.base.analytic.ContextData

import core.mobile.cart.model.CartAdjustment
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.IncompatibleGroup
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorBody

interface CheckoutCartAnalyticsHelper {
    /**
     * orderSummaryPrice is nullable, so an implementation can be called without an order summary
     * and has to cope with that.
     */
    fun onOpenSessionLogin(cartId: String, orderSummaryPrice: CartDetail?)

    /**
     * By default the failure is reported against the basket page. Callers on other screens should
     * pass currentPageName and pageType together, because nothing ties the string to the enum.
     */
    fun errorAnalytics(
        endpoint: String?,
        httpCode: Int?,
        errorBody: List<ErrorBody>?,
        currentPageName: String = "basket",
        pageType: ContextData.PageName = ContextData.PageName.BASKET
    )

    fun logCartEventInFirebaseAnalytics()

    /**
     * quantity defaults to 1, so removing a line that holds several units needs the count passed
     * explicitly.
     */
    fun removeFromCartEventAnalytics(
        cartProducts: List<CartProduct>,
        quantity: Int = 1,
        countrySpecificCurrencyCode: String
    )

    /**
     * This method takes no arguments, so any timing state it starts has to live inside the
     * implementation.
     */
    fun trackTimedCartStart()
    fun onScOpenAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isPartialCheckoutEnabled: Boolean,
        isNewCartPodsExpRunning: Boolean,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onRemoveCartAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        quantity: Int = 1,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    /**
     * totalPrice is a String rather than a number, so any numeric formatting happens before the
     * call.
     */
    fun firebaseRemoveFromCartEventAnalytics(
        cartProducts: List<CartProduct>,
        quantity: Int = 1,
        isQtyReduced: Boolean = false,
        totalPrice: String
    )

    fun onCheckoutClickAnalytics(
        products: List<CartProduct>,
        totalPrice: String
    )

    fun onPriceChangeAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        priceChangedProducts: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    /**
     * This is the only member that returns a value: a product list derived from both the products
     * sent in a request and the products returned in its response.
     */
    fun getSaveProducts(
        requestProduct: List<CartProduct>,
        responseProducts: List<CartProduct>
    ): List<CartProduct>

    fun logCheckoutvalidationErrorInFirebase(errorMsg: String, callerDetail: String)

    /**
     * variantId defaults to an empty string. parentLineNumber is both nullable and defaulted to
     * empty, so an implementation may receive either null or "" for it.
     */
    fun onCartServiceAddAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        variantId: String = "",
        parentLineNumber: String? = "",
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    /**
     * This method has the same parameter shape and defaults as the service-add event, including
     * the nullable parentLineNumber.
     */
    fun onCartWarrantyAddAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        variantId: String = "",
        parentLineNumber: String? = "",
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onCartIncompatibleAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        incompatibleGroup: List<IncompatibleGroup>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onItemBackFromSaveLaterAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        countrySpecificCurrencyCode: String,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onProductQuantityIncreasedAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        countrySpecificCurrencyCode: String,
        quantity: Int,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun partialCheckoutUpdate(
        cartId: String,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onOutOfStockAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onGuestScOpenAnalytics(cartId: String)

    fun onSaveForLaterRemoveAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        products: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onSaveForLaterCartAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )

    fun onSoftLoginSuccess(cartID: String)

    fun onOpenSofLogin(cartID: String)

    fun onOpenSoftLoginEmailValidation(cartId: String)

    /**
     * Unlike the cart events, this one needs an Android Context and a mutable HashMap of tracking
     * data. The provider defaults to TrackingProvider.All unless a caller narrows it.
     */
    fun trackAction(
        context: Context,
        actionName: String,
        trackingData: HashMap<String, Any>,
        trackingProvider: ContextData.TrackingProvider = ContextData.TrackingProvider.All
    )

    /**
     * This method takes a single CartProduct instead of a list. Here parentLineNumber is non-null
     * with an empty default, unlike the add events, where it is nullable.
     */
    fun removeItemAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProduct: CartProduct,
        isNoGracias: Boolean,
        isService: Boolean,
        variantId: String = "",
        parentLineNumber: String = "",
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    )
}
