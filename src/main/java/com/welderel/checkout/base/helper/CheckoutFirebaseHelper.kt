package com.welderel.checkout.base.helper

import com.welderel.base.datamodels.CartLineQuantityConfig
import com.welderel.base.datamodels.CatalystTitleConfig

/** The FA checkout's remote-config values (Firebase Remote Config): the defaults the app ships with. */
class CheckoutFirebaseHelper {

    /** The catalyst checkout's switches. */
    data class CatalystCheckoutFeatureFlags(val isCardListingEnabled: Boolean = false)

    fun getcatalystCheckoutFeatureFlags(): CatalystCheckoutFeatureFlags = CatalystCheckoutFeatureFlags()

    /** The delivery group is reserved before the order is placed ("is_payment_reservation"). */
    fun isPaymentReservation(): Boolean = cl.obmetro.stubs.RemoteConfigStore.getString("is_payment_reservation") == "true"

    fun isMultipleAdditionalServicesEnabled(): Boolean = false

    /** The remote texts of the checkout's dialogs: none set, so the app's own show. */
    fun getCatalystTitleConfig(): CatalystTitleConfig = CatalystTitleConfig()

    /** The coupon alerts' texts by error code (and country_code), as remote config holds them. */
    fun applyCouponErrorConfig(): Map<String, String> = emptyMap()

    /** The device-fingerprint (CyberSource) organisation the reservation's session is profiled for. */
    fun cyberSourceConfig(): String = cl.obmetro.stubs.RemoteConfigStore.getString("cyber_source_org_id")

    /** The most units of a cart line ("cart_line_quantity_limit"; 10 when unset). */
    fun getCartLineQuantityConfig(): CartLineQuantityConfig =
        CartLineQuantityConfig(cl.obmetro.stubs.RemoteConfigStore.getString("cart_line_quantity_limit").toIntOrNull() ?: 10)
}
