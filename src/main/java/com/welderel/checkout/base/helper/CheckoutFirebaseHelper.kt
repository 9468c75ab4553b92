package com.welderel.checkout.base.helper

import com.welderel.base.datamodels.CatalystTitleConfig

/** The FA checkout's remote-config values (Firebase Remote Config): the defaults the app ships with. */
class CheckoutFirebaseHelper {

    /** The catalyst checkout's switches. */
    data class CatalystCheckoutFeatureFlags(val isCardListingEnabled: Boolean = false)

    fun getcatalystCheckoutFeatureFlags(): CatalystCheckoutFeatureFlags = CatalystCheckoutFeatureFlags()

    fun isPaymentReservation(): Boolean = false

    fun isMultipleAdditionalServicesEnabled(): Boolean = false

    /** The remote texts of the checkout's dialogs: none set, so the app's own show. */
    val catalystTitleConfig = CatalystTitleConfig()

    /** The device-fingerprint (CyberSource) settings for a reservation: none set. */
    fun cyberSourceConfig(): String? = null
}
