/*
 * Turns checkout state (cart products, order-summary price lists, backend error replies and
 * order-confirmation components) into Android Bundles of analytics keys, and sends each one
 * through AndesAnalyticsManager against a fixed page. Most public methods build one bundle and
 * track it once with an action name. The shipping and payment page events send the same bundle
 * twice. Shared private helpers do the formatting. getProductString and
 * getConfirmationProductString build the semicolon and comma product list. replaceDollarDot strips
 * currency marks and separators according to the user's country code. getCartBundle and
 * getPaymentData assemble the common bundles. The class holds no mutable fields, so calls need no
 * order. updateAnalytics also returns an OrderConfirmationEventData and sends one extra purchase
 * event through trackOCAppsFlyerEvents.
 */
package cl.obmetro.facheckout.helper

import android.os.Bundle
import android.util.Log

import cl.obmetro.analytics.AnalyticsManager
import cl.obmetro.analytics.AndesAnalyticsManager
import cl.obmetro.analytics.CatalystTrackActions
import cl.obmetro.analytics.CatalystTrackStates
import cl.obmetro.andes.AndesTrackingPageCatalyst
import cl.obmetro.common.getText
import cl.obmetro.common.FeatureFlagManager
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper

import com.welderel.base.datamodels.zone.RegionCommuna
import com.welderel.checkout.base.analytic.ContextData
import com.welderel.checkout.ocp.models.OrderConfirmationEventData
import com.welderel.checkout.ocp.view.DeliveryMethod
import com.welderel.checkout.shipping.model.OrderSummaryPrice
import com.welderel.checkout.shipping.model.ShippingCategoriesToPreselectCc
import com.welderel.checkout.shipping.model.ShippingDeliveryOption
import com.welderel.checkout.shipping.model.SplitProducts

import core.mobile.cart.model.CartAdjustment
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorBody
import core.mobile.order.viewstate.FAOrderConfirmationAndesSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConfirmationOrderDetailViewState
import core.mobile.order.viewstate.FAOrderConfirmationPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationProductViewState
import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationTotalViewState
import core.mobile.order.viewstate.PreferredOptionsViewState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.shipping.FAShippingPriceType
import core.mobile.shipping.model.ShippingEstimateViewState
import core.mobile.shipping.model.ShippingPromotionDiscounts
import core.mobile.shipping.model.TotalPromotions
import core.mobile.shipping.viewstate.FAReduceCfgViewState

/**
 * Holds only injected collaborators. userProfileHelper supplies the login state and country code
 * used by every bundle, numberFormatter the currency symbol for the purchase event, and
 * featureFlagManager the choice of confirmation layout in updateAnalytics.
 */
class CartAnalyticsHelper(
    private val analyticsManager: AnalyticsManager,
    private val andesAnalyticsManager: AndesAnalyticsManager,
    private val userProfileHelper: UserProfileHelper,
    private val numberFormatter: NumberFormatter,
    private val featureFlagManager: FeatureFlagManager
) {

    /**
     * Returns the very instance given to the constructor, as do the three getters below, so
     * callers work with the same managers this helper uses.
     */
    fun getAnalyticsManager(): AnalyticsManager {
        return this.analyticsManager
    }

    fun getNumberFormatter(): NumberFormatter {
        return this.numberFormatter
    }

    fun getFeatureFlagManager(): FeatureFlagManager {
        return this.featureFlagManager
    }

    fun getUserProfileHelper(): UserProfileHelper {
        return this.userProfileHelper
    }

    /**
     * The bundle comes from getCartBundle(products), so it carries the product string and purchase
     * type only, tracked on the cart page under the action cart_move-to-cart-sfl.
     */
    fun saveForLaterToCart(
        cartId: String,
        cartAlerts: List<Alert>,
        products: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    ) {

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            getCartBundle(
                products
            ),
            true,
            "cart_move-to-cart-sfl"
        )
    }

    /**
     * String overload. message is stored as is under error_error and may be null. The
     * backend-error key gets "endpoint : code : message", where Kotlin templates print a null part
     * as "null": endpoint "cart", code null and message "x" give "cart : null : x".
     */
    fun errorShippingAnalytics(endpoint: String?, message: String?, code: String?) {
        val shippingBundle = Bundle()
        shippingBundle.putString("error_error", message)
        shippingBundle.putString(
            CatalystTrackStates.CATALYST_ERROR_BACKEND.state,
            "$endpoint : $code : $message"
        )
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.SHIPPING,
            shippingBundle, true, CatalystTrackActions.CATALYST_ERROR.action
        )
    }

    /**
     * List overload: only the first ErrorBody's message is used. A null or empty list gives an
     * empty message, so code 500 with no bodies yields "<endpoint> : 500 : " with nothing after
     * the last separator.
     */
    fun errorShippingAnalytics(endpoint: String?, code: Int?, errorBody: List<ErrorBody>?) {
        val shippingBundle = Bundle()
        val textMessage: String = if (errorBody?.isNotEmpty() == true) {
            errorBody[0].message
        } else {
            ""
        }
        shippingBundle.putString("error_error", textMessage)
        shippingBundle.putString(
            CatalystTrackStates.CATALYST_ERROR_BACKEND.state,
            "$endpoint : $code : $textMessage"
        )
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.SHIPPING, shippingBundle, true,
            CatalystTrackActions.CATALYST_ERROR.action
        )
    }

    /**
     * Same cart bundle as the move-to-cart event, built by getCartBundle from products, but
     * tracked under the save-for-later action name.
     */
    fun moveItemSaveForLater(
        cartId: String,
        cartAlerts: List<Alert>,
        products: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    ) {
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            getCartBundle(
                products
            ),
            true,
            "cart_Save-for-later-cart"
        )
    }

    /**
     * The coupon string is passed as getPaymentData's couponId, so it lands under ecom_coupon next
     * to the product string and the cleaned totals.
     */
    fun onCouponApplied(
        coupon: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartId: String
    ) {

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.PAYMENT,
            getPaymentData(
                cartAlerts,
                cartProducts,
                orderSummaryPrice,
                cartId,
                coupon
            ),
            true,
            "add-coupon"
        )
    }

    /**
     * couponId is left to getPaymentData's default, so ecom_coupon is sent as an empty string
     * while the other payment keys are filled as for an applied coupon.
     */
    fun onCouponRemoved(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartId: String
    ) {

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.PAYMENT,
            getPaymentData(
                cartAlerts,
                cartProducts,
                orderSummaryPrice,
                cartId,
            ),
            true,
            "delete-coupon"
        )
    }

    /**
     * Reports the shipping page opening. The bundle is built from orderSummaryPrice, cartProducts
     * and the login state. It is then sent twice: first with false and no action name, then with
     * true and deli_shipping-page.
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
    ) {
        // Both stay empty when orderSummaryPrice or its list is null or holds no matching entry,
        // and the empty strings are still sent.
        var totalItemPrice = ""
        var totalDeliveryPrice = ""

        // Every entry is checked, so with two TOTAL entries the later one wins, because each match
        // overwrites the variable. For a CL user, "$ 12.990" becomes "12990".
        orderSummaryPrice?.totalPriceList?.forEach {
            when (it.typeFA) {
                FAShippingPriceType.TOTAL -> {
                    totalItemPrice = replaceDollarDot(it.formattedPrice).trim()
                }

                FAShippingPriceType.DELIVERY_TOTAL -> {
                    totalDeliveryPrice = replaceDollarDot(it.formattedPrice).trim()
                }

                else -> {}
            }
        }

        val shippingBundle = Bundle()
        shippingBundle.putString("&&products", getProductString(cartProducts))
        shippingBundle.putString("ecom_TotalOrder", totalItemPrice)
        // The purchase type depends only on isLoggedInUser: a logged-in user gives "Standard
        // Hard", any other gives "Standard Anonymous". Every bundle builder in this class repeats
        // this rule.
        shippingBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")
        shippingBundle.putString("ecom_shippingCost", totalDeliveryPrice)

        // The same Bundle object is passed to both track calls, so keys added here also reach the
        // named action event below.
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.SHIPPING,
            shippingBundle, false
        )

        deliveryOptionsList.forEach { deliveryOption ->
            deliveryOption.shippingType
        }
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.SHIPPING,
            shippingBundle,
            true,
            "deli_shipping-page"
        )
    }

    /**
     * Unlike the shipping and payment events, this reads the first totalPrice entry whatever its
     * type, and sends no ecom_shippingCost key.
     */
    fun onScOpenCartAnalytics(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isPartialCheckoutEnabled: Boolean,
        isNewCartPodsExpRunning: Boolean,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    ) {
        // Inside the branch, orderSummaryPrice and totalPrice are smart-cast to non-null, because
        // the safe-call chain compared equal to true.
        val totalItemPrice = if (orderSummaryPrice?.totalPrice?.isNotEmpty() == true) {
            replaceDollarDot(orderSummaryPrice.totalPrice[0].formattedPrice).trim()
        } else {
            ""
        }

        val cartBundle = Bundle()
        cartBundle.putString("&&products", getProductString(cartProducts))
        cartBundle.putString("ecom_TotalOrder", totalItemPrice)
        cartBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            cartBundle,
            true,
            "cart_cart-page"
        )
    }

    /**
     * Sends an empty Bundle on the cart page, so the event is identified by the cart_change-Store
     * action name alone.
     */
    fun onZoneChange(
        pageName: String,
        lastRegionCommuna: RegionCommuna,
        newRegionCommuna: RegionCommuna,
        lastChangeEnMiSection: Boolean,
        newChangeEnMiSection: Boolean
    ) {
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            Bundle(),
            true,
            "cart_change-Store"
        )
    }

    /**
     * Payment page opening. It builds the same four keys as the shipping event, but from the
     * CartDetail price list, and sends them twice: first with false and no action name, then with
     * true and pay_payment-Page.
     */
    fun openPaymentOptions(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartID: String,
        evar151: HashMap<String, String>,
        paymentOptionsList: List<PaymentOption>,
        typeOfUser: String,
        isSoftLoginFlow: Boolean,
        isStickyPaymentBottomSheetEnabled: Boolean,
        isWordingPricingSummaryEnabled: Boolean,
        isSVAEnabled: Boolean,
        isFpayInstalled: Boolean,
        accountType: String,
        cmrPuntosViewState: CMRPuntosViewState,
        bankValidationStatus: Boolean,
        isFromPuntosSplitScreen: Boolean,
        isHeavyUserFlowEnabled: Boolean,
        areInstallmentsForced: Boolean,
        isHeavyUser: Boolean,
        numberOfInstallmentsCMR: ArrayList<CartLinesCreditCardQuotaPromotion>,
        numberOfInstallmentsExternalCC: ArrayList<CartLinesCreditCardQuotaPromotion>
    ) {
        val paymentBundle = Bundle()

        var totalItemPrice = ""
        var totalDeliveryPrice = ""

        // Matches on the raw type string rather than an enum. Entries of any other type are
        // ignored, and a later duplicate overwrites an earlier one.
        orderSummaryPrice?.totalPrice?.forEach {
            when (it.type) {
                "TOTAL" -> {
                    totalItemPrice = replaceDollarDot(it.formattedPrice).trim()
                }

                "DELIVERY_TOTAL" -> {
                    totalDeliveryPrice = replaceDollarDot(it.formattedPrice).trim()
                }
            }
        }
        paymentBundle.putString("&&products", getProductString(cartProducts))
        paymentBundle.putString("ecom_TotalOrder", totalItemPrice)
        paymentBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")
        paymentBundle.putString("ecom_shippingCost", totalDeliveryPrice)

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.PAYMENT,
            paymentBundle,
            false
        )

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.PAYMENT,
            paymentBundle,
            true,
            "pay_payment-Page"
        )
    }

    /**
     * Removal event on the cart page: the bundle reflects cartProducts as passed in, built by
     * getCartBundle.
     */
    fun removeItemFromCart(
        cartId: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        quantity: Int,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    ) {
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            getCartBundle(
                cartProducts
            ),
            true,
            "scRemove"
        )
    }

    /**
     * A backend error goes to the shipping page when pageType is SHIPPING, and to the cart page
     * for every other PageName. Both cases use the same first-message rule and "endpoint :
     * httpCode : message" format.
     */
    fun errorAnalytics(endpoint: String?, httpCode: Int?, errorBody: List<ErrorBody>?, currentPageName: String, pageType: ContextData.PageName) {
        val cartBundle = Bundle()
        val textMessage: String = if (errorBody?.isNotEmpty() == true) {
            errorBody[0].message
        } else {
            ""
        }
        cartBundle.putString("error_error", textMessage)
        cartBundle.putString(CatalystTrackStates.CATALYST_ERROR_BACKEND.state, "$endpoint : $httpCode : $textMessage")
        if (pageType == ContextData.PageName.SHIPPING) {
            andesAnalyticsManager.trackAndesEvents(
                AndesTrackingPageCatalyst.SHIPPING,
                cartBundle, true,
                CatalystTrackActions.CATALYST_ERROR.action
            )
        } else {
            andesAnalyticsManager.trackAndesEvents(
                AndesTrackingPageCatalyst.CART, cartBundle, true, CatalystTrackActions.CATALYST_ERROR.action
            )
        }
    }

    /**
     * Payment-page form of the list-based error event. An empty or null errorBody still sends the
     * event, with an empty error_error.
     */
    fun paymentErrorAnalytics(endpoint: String?, httpCode: Int?, errorBody: List<ErrorBody>?) {
        val shippingBundle = Bundle()
        val textMessage: String = if (errorBody?.isNotEmpty() == true) {
            errorBody[0].message
        } else {
            ""
        }
        shippingBundle.putString("error_error", textMessage)
        shippingBundle.putString(CatalystTrackStates.CATALYST_ERROR_BACKEND.state, "$endpoint : $httpCode : $textMessage")
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.PAYMENT, shippingBundle, true,
            CatalystTrackActions.CATALYST_ERROR.action
        )
    }

    /**
     * String form for the payment page. message may be null and is stored as is, and the backend
     * key follows "endpoint : code : message".
     */
    fun paymentErrorAnalytic(endpoint: String?, status: String?, message: String?, code: String?) {
        val shippingBundle = Bundle()
        shippingBundle.putString("error_error", message)
        shippingBundle.putString(CatalystTrackStates.CATALYST_ERROR_BACKEND.state, "$endpoint : $code : $message")
        andesAnalyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, shippingBundle, true, CatalystTrackActions.CATALYST_ERROR.action)
    }

    /**
     * Deleting a saved-for-later item sends the cart bundle built from products under
     * cart_delete-product-sfl.
     */
    fun deleteItemSaveForLater(
        cartId: String,
        cartAlerts: List<Alert>,
        products: List<CartProduct>,
        promotion: List<CartAdjustment>?,
        cartPromoDetails: List<CartAdjustment>?
    ) {
        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CART,
            getCartBundle(products),
            true,
            "cart_delete-product-sfl"
        )
    }

    /**
     * Builds the confirmation analytics from the rendered components and returns the filled
     * OrderConfirmationEventData. With the marketplace flag on, it reads SUB_ORDER_ANDES and
     * TOTAL_ANDES components; otherwise it reads PAYMENT_DETAIL, SUB_ORDER and TOTAL. ORDER_INFO
     * is read in both cases. The local strings gather values for the confirmation bundle and the
     * purchase event sent at the end. Fields whose component is missing keep
     * OrderConfirmationEventData's defaults, and the matching bundle keys are sent empty.
     */
    fun updateAnalytics(
        list: List<FAOrderConfirmationComponentViewState>,
        couponId: String,
        paymentAnalyticsMap: HashMap<String, Any>,
        orderId: String?,
        cmrQuotaPromotion: ArrayList<CartLinesCreditCardQuotaPromotion>?
    ): OrderConfirmationEventData {
        val orderConfirmationEventData = OrderConfirmationEventData()
        var data = ""
        var paymentOption = ""
        var productString = ""
        var productId = ""
        var totalItemPrice = ""
        var totalDeliveryPrice = ""
        var totalItemCost = ""
        var invoiceType = ""
        var productPrices = ""
        var shippingMethod = ""
        var orderNumber = ""
        // Set before the flag check, so couponId is filled on every path.
        orderConfirmationEventData.couponId = couponId
        if (featureFlagManager.isMarketPlaceCheckoutEnabled()) {

            // The casts below rely on type() matching the concrete class. A component reporting
            // SUB_ORDER_ANDES must be a FAOrderConfirmationAndesSubOrderViewState, and one
            // reporting TOTAL_ANDES an Andes total view state, or the as-cast throws
            // ClassCastException.
            val pay = list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.SUB_ORDER_ANDES }
            val totalAnde = list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.TOTAL_ANDES }
            // Only the first TOTAL_ANDES component is read; any further ones are ignored.
            if (totalAnde.isNotEmpty()) {
                val finalTotal = totalAnde.first() as FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
                if (finalTotal.paymentDetailsViewState.preferredList.isNotEmpty()) {
                    orderConfirmationEventData.cmrInstallments =
                        finalTotal.paymentDetailsViewState.preferredList.first().installments
                    orderConfirmationEventData.paymentOption =
                        getPaymentOption(finalTotal.paymentDetailsViewState.preferredList)
                    orderConfirmationEventData.cmrInstallments = ""
                    paymentOption = getPaymentOption(finalTotal.paymentDetailsViewState.preferredList)
                }
                orderConfirmationEventData.purchaseID =
                    finalTotal.paymentDetailsViewState.orderNumber
                orderConfirmationEventData.af_order_id =
                    finalTotal.paymentDetailsViewState.orderNumber
                orderConfirmationEventData.af_currency = ""
                orderNumber = finalTotal.paymentDetailsViewState.orderNumber
                // Points come from the first preferred option whose paymentName equals CMR_POINT's
                // enum name. With no such option, cmrPointsRedeemed keeps its previous value.
                val getCmrIndex =
                    finalTotal.paymentDetailsViewState.preferredList.firstOrNull { it.paymentName == PaymentOptionType.CMR_POINT.name }
                getCmrIndex?.let {
                    orderConfirmationEventData.cmrPointsRedeemed = getCmrIndex.cmrPointsRedeemed
                }
            }

            // Every sub-order is walked. Skus, names and prices each gain a trailing comma,
            // quantities are summed, and shippingMethod ends up holding the last sub-order's
            // method. Example: products of quantity 2 and 1 give af_quantity 3 and productId
            // "sku1,sku2,".
            if (pay.isNotEmpty()) {
                var quantity = 0
                pay.forEach {
                    val finalPyament = it as FAOrderConfirmationAndesSubOrderViewState
                    shippingMethod = finalPyament.subOrderViewState.deliveryMethod
                    finalPyament.subOrderViewState.products.forEach {
                        productId += "${it.sku},"
                        productString += "${it.displayName},"
                        quantity += it.quantity
                        val price = replaceDollarDot(it.price).trim()
                        productPrices += "$price,"
                    }
                    // Each sub-order's product string is appended with a comma, so data ends with
                    // one comma, which is stripped after the branches.
                    val productData =
                        getConfirmationProductString(finalPyament.subOrderViewState.products)
                    data += "$productData,"
                }
                orderConfirmationEventData.shippingMethod = getDeliveryMethod(shippingMethod)
                orderConfirmationEventData.af_quantity = quantity
                // dropLast(1) removes the trailing comma for the event data only. The local
                // productId keeps it until the cleanup before the purchase event.
                orderConfirmationEventData.af_content_id = productId.dropLast(1)
                orderConfirmationEventData.af_content_type = productString.dropLast(1)
                // The local is replaced by the mapped label after the event field is set, so the
                // confirmation bundle sends the same text.
                shippingMethod = getDeliveryMethod(shippingMethod)
            }

            // orderTotal and af_revenue both come from total, and af_price from totalItemCost. The
            // locals keep the same cleaned values for the bundle and the purchase event.
            if (totalAnde.isNotEmpty()) {
                val finalAmount = totalAnde.first() as FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
                orderConfirmationEventData.orderTotal =
                    replaceDollarDot(finalAmount.totalViewState.total).trim()
                orderConfirmationEventData.shippingCost =
                    replaceDollarDot(finalAmount.totalViewState.totalShippingCost).trim()
                orderConfirmationEventData.af_price =
                    replaceDollarDot(finalAmount.totalViewState.totalItemCost).trim()
                orderConfirmationEventData.af_revenue =
                    replaceDollarDot(finalAmount.totalViewState.total).trim()

                totalItemPrice = replaceDollarDot(finalAmount.totalViewState.total).trim()
                totalDeliveryPrice = replaceDollarDot(finalAmount.totalViewState.totalShippingCost).trim()
                totalItemCost = replaceDollarDot(finalAmount.totalViewState.totalItemCost).trim()
            }
        } else {
            // Non-marketplace layout: payment, sub-order and total data come from three separate
            // component types.
            val pay = list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.PAYMENT_DETAIL }
            val orderInfo = list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.SUB_ORDER }
            val total = list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.TOTAL }

            // Without a PAYMENT_DETAIL component, af_order_id falls back to the orderId argument
            // (left unset when it is null) and af_currency to the user's country code. With one,
            // both come from the payment component path, and af_currency is set empty.
            if (pay.isEmpty()) {
                orderId?.let {
                    orderConfirmationEventData.af_order_id = orderId
                }
                orderConfirmationEventData.af_currency =
                    userProfileHelper.countryCode()
            } else {
                // Only the first PAYMENT_DETAIL component is read, and it must be a
                // FAOrderConfirmationPaymentDetailsViewState or the cast throws.
                val finalPayment = pay.first() as FAOrderConfirmationPaymentDetailsViewState

                if (finalPayment.preferredList.isNotEmpty()) {
                    orderConfirmationEventData.cmrInstallments =
                        finalPayment.preferredList.first().installments
                    orderConfirmationEventData.paymentOption =
                        getPaymentOption(finalPayment.preferredList)
                    paymentOption = getPaymentOption(finalPayment.preferredList)
                    orderConfirmationEventData.cmrInstallments = ""
                }
                orderConfirmationEventData.purchaseID = finalPayment.orderNumber
                orderConfirmationEventData.af_order_id = finalPayment.orderNumber
                orderConfirmationEventData.af_currency = ""
                orderNumber = finalPayment.orderNumber
                val getCmrIndex =
                    finalPayment.preferredList.firstOrNull { it.paymentName == PaymentOptionType.CMR_POINT.name }
                getCmrIndex?.let {
                    orderConfirmationEventData.cmrPointsRedeemed = getCmrIndex.cmrPointsRedeemed
                }
            }

            // Same accumulation as the marketplace branch. Quantities are summed across all
            // sub-orders, and the last sub-order's deliveryMethod wins.
            if (orderInfo.isNotEmpty()) {
                var quantity = 0
                orderInfo.forEach {
                    val finalOrderInfo = it as FAOrderConfirmationSubOrderViewState
                    shippingMethod = finalOrderInfo.deliveryMethod
                    finalOrderInfo.products.forEach {
                        productId += "${it.sku},"
                        productString += "${it.displayName},"
                        quantity += it.quantity
                        val price = replaceDollarDot(it.price).trim()
                        productPrices += "$price,"
                    }
                    val productData = getConfirmationProductString(finalOrderInfo.products)
                    data += "$productData,"
                }
                orderConfirmationEventData.af_quantity = quantity
                orderConfirmationEventData.af_content_id = productId.dropLast(1)
                orderConfirmationEventData.af_content_type =
                    productString.dropLast(1)
                orderConfirmationEventData.shippingMethod = getDeliveryMethod(shippingMethod)
                shippingMethod = getDeliveryMethod(shippingMethod)
            }

            // The TOTAL component's cmrPointsRedeemed is assigned after the payment-detail value,
            // so here it replaces whatever the CMR_POINT option set above.
            if (total.isNotEmpty()) {
                val finalTotal = total.first() as FAOrderConfirmationTotalViewState
                orderConfirmationEventData.orderTotal =
                    replaceDollarDot(finalTotal.total).trim()
                orderConfirmationEventData.shippingCost =
                    replaceDollarDot(finalTotal.totalShippingCost).trim()
                orderConfirmationEventData.cmrPointsRedeemed = finalTotal.cmrPointsRedeemed
                totalDeliveryPrice = replaceDollarDot(finalTotal.totalShippingCost).trim()
                totalItemPrice = replaceDollarDot(finalTotal.total).trim()
                totalItemCost = replaceDollarDot(finalTotal.totalItemCost).trim()
            }
        }

        // ORDER_INFO is read after either branch, and only its first component counts. Without
        // one, billingMethod and country stay unset and ecom_invoiceType is sent empty.
        val orderInfo =
            list.filter { it.type() == FAOrderConfirmationComponentViewState.Type.ORDER_INFO }
        if (orderInfo.isNotEmpty()) {
            val finalOrderInfo = orderInfo.first() as FAOrderConfirmationOrderDetailViewState
            orderConfirmationEventData.dataocp = ""
            orderConfirmationEventData.billingMethod =
                finalOrderInfo.invoiceType
            orderConfirmationEventData.country =
                finalOrderInfo.country
            invoiceType = finalOrderInfo.invoiceType
        }
        // Only one trailing comma is removed: "c1;s1;2;990,c2;s2;1;500," becomes
        // "c1;s1;2;990,c2;s2;1;500".
        if(data.endsWith(",")) data = data.substring(0,data.length-1)
        Log.d("Dadr3242",data)

        val cartBundle = Bundle()
        cartBundle.putString("&&products", data)
        cartBundle.putString("purchaseid", orderNumber)
        cartBundle.putString("purchase", "1")
        // Revenue prefers totalItemCost and falls back to the order total only when the item cost
        // is empty. When neither total component exists, both are empty and revenue is sent empty.
        cartBundle.putString("revenue", if (totalItemCost.isNotEmpty()) totalItemCost else totalItemPrice)
        cartBundle.putString("ecom_paymentMethod", paymentOption)
        cartBundle.putString("ecom_TotalOrder", totalItemPrice)
        cartBundle.putString("ecom_invoiceType", invoiceType)
        cartBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")
        cartBundle.putString("ecom_shippingCost", totalDeliveryPrice)
        cartBundle.putString("ecom_shippingMethod", shippingMethod)

        andesAnalyticsManager.trackAndesEvents(
            AndesTrackingPageCatalyst.CONFIRMATION,
            cartBundle,
            true,
            "conf_orderconfirmation-page"
        )

        // Strips the trailing commas still held by the local sku and price lists, so the purchase
        // event gets lists like "sku1,sku2" and "990,500".
        if(productId.endsWith(",")) productId = productId.substring(0,productId.length-1)
        if(productPrices.endsWith(",")) productPrices = productPrices.substring(0,productPrices.length-1)
        // Argument order matters here. The second argument is totalItemCost, sent as af_revenue;
        // the third is the joined prices, sent as af_price.
        trackAnalyticsAppFlyer(productId,totalItemCost,productPrices)

        return orderConfirmationEventData
    }

    /**
     * Sends a single purchase event through trackOCAppsFlyerEvents with numberFormatter's currency
     * symbol. The values arrive already cleaned and are not changed here.
     */
    private fun trackAnalyticsAppFlyer(
        productId: String,
        productString: String,
        data: String,
    ) {

        val cartBundle = Bundle()
        cartBundle.putString("af_sku", productId)
        cartBundle.putString("af_currency", this.numberFormatter.getCurrencySymbol())
        cartBundle.putString("af_revenue", productString)
        cartBundle.putString("af_price", data)

        this.andesAnalyticsManager.trackOCAppsFlyerEvents("af_purchase", cartBundle, true)
    }

    /**
     * Reduces a formatted price to bare digits by the current country code, read again on every
     * call. For "CL" and any code other than "PE", it removes "$" and then ".", so "$ 12.990"
     * becomes "12990". For "PE", it removes "S/", then ".", then ",", so "S/ 1,234" becomes
     * "1234".
     */
    private fun replaceDollarDot(s: String): String {
        val countryCode = userProfileHelper.countryCode()
        return if (countryCode == "CL") {
            replaceDot(replaceDollar(s)).trim()
        } else if (countryCode == "PE") {
            replaceComma(replaceDot(s.replace("S/", ""))).trim()
        } else {
            replaceDot(replaceDollar(s)).trim()
        }
    }

    /**
     * Each of these helpers removes every occurrence of its character, not just the first, and
     * trims both ends.
     */
    private fun replaceDollar(dollarString: String): String {
        return dollarString.replace("$", "").trim()
    }

    private fun replaceDot(dotString: String): String {
        return dotString.replace(".", "").trim()
    }

    private fun replaceComma(commaString: String): String {
        return commaString.replace(",", "").trim()
    }

    /**
     * Shared bundle for cart-page events: product string and purchase type only, with no totals or
     * coupon.
     */
    private fun getCartBundle(products: List<CartProduct>): Bundle {
        val cartBundle = Bundle()
        cartBundle.putString("&&products", getProductString(products))
        cartBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")
        return cartBundle
    }

    /**
     * Each product becomes "category;variantId;quantity;price", joined by commas with no leading
     * or trailing comma. An empty list gives an empty string. Example: two products give
     * "c1;v1;2;12990,c2;v2;1;5990".
     */
    private fun getProductString(products: List<CartProduct>): String {
        var productString = ""

        for ((index, product) in products.withIndex()) {
            productString += if (index == 0) {
                "${product.merchantCategory.getText()};${product.cartItemId.variantId};${product.quantity.quantity};${getPriceForAnalytics(product.totalPrice, product.quantity.quantity.getText())}"
            } else {
                ",${product.merchantCategory.getText()};${product.cartItemId.variantId};${product.quantity.quantity};${getPriceForAnalytics(product.totalPrice, product.quantity.quantity.getText())}"
            }
        }
        return productString
    }

    /**
     * The value sent is totalPrice's formatted text cleaned by replaceDollarDot. qty does not
     * change the result.
     */
    private fun getPriceForAnalytics(price: CartPrice, qty: String?): String {
        return replaceDollarDot(price.formattedPrice).trim()
    }

    /**
     * Payment bundle shared by the coupon events. Like openPaymentOptions, it matches the "TOTAL"
     * and "DELIVERY_TOTAL" type strings, letting later entries overwrite earlier ones. It adds
     * ecom_coupon, and leaves a total empty when no entry matches.
     */
    private fun getPaymentData(cartAlerts: List<Alert>, cartProducts: List<CartProduct>, orderSummaryPrice: CartDetail?, cartID: String, couponId: String = ""): Bundle {
        val paymentBundle = Bundle()
        var totalItemPrice = ""
        var totalDeliveryPrice = ""
        orderSummaryPrice?.totalPrice?.forEach {
            when (it.type) {
                "TOTAL" -> {
                    totalItemPrice = replaceDollarDot(it.formattedPrice).trim()
                }

                "DELIVERY_TOTAL" -> {
                    totalDeliveryPrice = replaceDollarDot(it.formattedPrice).trim()
                }
            }
        }

        paymentBundle.putString("&&products", getProductString(cartProducts))
        paymentBundle.putString("ecom_coupon", couponId)
        paymentBundle.putString("ecom_TotalOrder", totalItemPrice)
        paymentBundle.putString("ecom_purchaseType", if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous")
        paymentBundle.putString("ecom_shippingCost", totalDeliveryPrice)
        return paymentBundle
    }

    /**
     * Each option becomes five space-separated fields (psp, type, provider, paymentMode,
     * walletMode), and options are joined by ":". An empty list would return an empty string, but
     * both callers check isNotEmpty first.
     */
    private fun getPaymentOption(preferredList: List<PreferredOptionsViewState>): String {
        return preferredList.joinToString(separator = ":") { data ->
            "${data.psp} ${data.type} ${data.provider} ${data.paymentMode} ${data.walletMode}"
        }
    }

    /**
     * Maps the raw method through DeliveryMethod.getType. HD gives the fixed label below, trailing
     * space included; CC gives "STORE_PICKUP"; any other type returns origin unchanged.
     */
    private fun getDeliveryMethod(origin: String): String {
        return when (DeliveryMethod.getType(origin)) {
            DeliveryMethod.HD -> {
                "Despacho a domicilio "
            }
            DeliveryMethod.CC -> {
                "STORE_PICKUP"
            }
            else -> {
                origin
            }
        }
    }

    /**
     * Same layout as getProductString, but built from confirmation products: merchantCategoryId,
     * sku, quantity and the cleaned price for each product, comma-joined with no trailing comma.
     * An empty list returns an empty string.
     */
    private fun getConfirmationProductString(products: List<FAOrderConfirmationProductViewState>): String {
        Log.d("dafafa32",products.toString())
        var productString = ""

        for ((index, product) in products.withIndex()) {
            productString += if (index == 0) {
                "${product.merchantCategoryId.getText()};${product.sku};${product.quantity};${replaceDollarDot(product.price).trim()}"
            } else {
                ",${product.merchantCategoryId.getText()};${product.sku};${product.quantity};${replaceDollarDot(product.price).trim()}"
            }
        }
        return productString
    }
}
