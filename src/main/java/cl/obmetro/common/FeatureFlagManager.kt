package cl.obmetro.common

import android.content.Context

/**
 * The app's feature switches. The shop app takes them from remote config; here they are settings in
 * the "feature_flags" preferences, with the remote-config defaults when nothing is set: the Andes
 * checkout in Chile and Peru, the seamless (FPay) flow and the marketplace checkout off.
 * Per-country flags hold a comma-separated list of country codes, e.g. "CL,PE".
 */
class FeatureFlagManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun countries(key: String, default: String): List<String> =
        preferences.getString(key, default).orEmpty().split(",").map { it.trim().uppercase() }.filter { it.isNotEmpty() }

    fun isAndesEnabled(countryCode: String): Boolean =
        countryCode.uppercase() in countries(ANDES_COUNTRIES, DEFAULT_ANDES_COUNTRIES)

    fun isSeamlessFlowEnabled(countryCode: String): Boolean =
        countryCode.uppercase() in countries(SEAMLESS_FLOW_COUNTRIES, "")

    fun isMarketPlaceCheckoutEnabled(): Boolean = preferences.getBoolean(MARKETPLACE_CHECKOUT, false)

    companion object {
        const val PREFERENCES = "feature_flags"
        const val ANDES_COUNTRIES = "andes_countries"
        const val SEAMLESS_FLOW_COUNTRIES = "seamless_flow_countries"
        const val MARKETPLACE_CHECKOUT = "marketplace_checkout_enabled"
        private const val DEFAULT_ANDES_COUNTRIES = "CL,PE"
    }
}
