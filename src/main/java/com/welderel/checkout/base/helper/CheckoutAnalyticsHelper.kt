package com.welderel.checkout.base.helper

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.payment.converters.PaymentOptionType

/** Analytics of the FA checkout's screens. */
interface CheckoutAnalyticsHelper {

    fun onDeleteGiftCard(
        cartAlerts: List<Alert>,
        cartItemList: List<CartProduct>,
        orderSummary: CartDetail?,
        paymentOptionType: PaymentOptionType,
        isSavedCard: Boolean,
        isPreferredPaymentOption: Boolean,
        isNewlyAddedCard: Boolean,
        cartId: String,
        userType: String
    )

    fun onSavingGiftCard(cartAlerts: List<Alert>, cartItemList: List<CartProduct>, orderSummary: CartDetail?, cartId: String)

    fun onCardClicked(
        cartAlerts: List<Alert>,
        cartItemList: List<CartProduct>,
        orderSummary: CartDetail?,
        paymentOptionType: PaymentOptionType,
        isSavedCard: Boolean,
        source: String,
        isProvisional: Boolean,
        isSelected: Boolean,
        userType: String,
        bin: String,
        cartId: String
    )

    fun errorAnalytics(errorCode: String, captureIntentId: String, errorMessage: String, errorType: String)
}
