package com.welderel.checkout.base.helper

import com.welderel.base.datamodels.CatalystTitleConfig

/** The FA checkout's remote-config values (Firebase Remote Config): the defaults the app ships with. */
class CheckoutFirebaseHelper {

    /** The catalyst checkout's switches. */
    data class CatalystCheckoutFeatureFlags(val isCardListingEnabled: Boolean = false)

    fun getcatalystCheckoutFeatureFlags(): CatalystCheckoutFeatureFlags = CatalystCheckoutFeatureFlags()

    fun isPaymentReservation(): Boolean = false

    fun isMultipleAdditionalServicesEnabled(): Boolean = false

    /** Texts that replace bundled strings; the defaults replace none. */
    fun getCatalystTitleConfig(): CatalystTitleConfig = CatalystTitleConfig()
}
