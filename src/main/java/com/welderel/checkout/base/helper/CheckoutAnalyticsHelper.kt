package com.welderel.checkout.base.helper

import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.payment.converters.PaymentOptionType

/** Analytics of the FA checkout's screens: the payment screens' events, and the gift card screen's own forms of two of them. */
interface CheckoutAnalyticsHelper : CheckoutPaymentAnalyticsHelper {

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

    /** A check the checkout makes before a call failed ([errorMsg]), in [callerDetail]. */
    fun logCheckoutvalidationErrorInFirebase(errorMsg: String, callerDetail: String)
}
