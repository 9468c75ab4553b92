package cl.obmetro.remoteconfig

import cl.obmetro.common.digitalfingerprint.DigitalFingerPrintConfig
import cl.obmetro.stubs.RemoteConfigStore
import org.json.JSONObject

/**
 * The app's remote settings. Each key holds a JSON object with one entry per country code; a
 * country without an entry gets the feature off (or its EMPTY value). The values are the defaults
 * registered here, as the remote-config service is a stand-in.
 */
class RemoteConfigRepository(private val remoteConfig: RemoteConfigStore = RemoteConfigStore) {

    init {
        remoteConfig.setDefaults(DEFAULTS)
    }

    private fun countries(key: String): JSONObject = JSONObject(remoteConfig.getString(key).ifEmpty { "{}" })

    private fun isEnabled(key: String, countryCode: String): Boolean = countries(key).optBoolean(countryCode, false)

    fun isFacturaOptionEnabledAndes(countryCode: String): Boolean = isEnabled(FACTURA_OPTION_ENABLED_ANDES, countryCode)

    fun isScannerFeatureEnabled(countryCode: String): Boolean = isEnabled(SCANNER_ENABLED, countryCode)

    fun isInvoiceRecoverFromStoreEnabled(countryCode: String): Boolean = isEnabled(INVOICE_RECOVER_ENABLED, countryCode)

    fun isVideoCallEnabled(countryCode: String): Boolean = isEnabled(VIDEO_CALL_ENABLED, countryCode)

    fun isWhatsAppAssistanceContactEnabled(countryCode: String): Boolean = isEnabled(WHATSAPP_ASSISTANCE_ENABLED, countryCode)

    fun getStoreTraffic(countryCode: String): StoreTraffic =
        countries(STORE_TRAFFIC).optJSONObject(countryCode)?.let {
            StoreTraffic(it.optBoolean("enabled"), it.optString("title"), it.optString("url"))
        } ?: StoreTraffic.EMPTY

    fun getConsentsType(countryCode: String): Consents =
        countries(CONSENTS).optJSONObject(countryCode)?.let { Consents(it.optString("payment_purpose")) } ?: Consents.EMPTY

    /** The Medallia survey offered after a purchase, or null when the country has none. */
    fun getOcpMedaliaSurveyUrl(countryCode: String): String? =
        countries(OCP_MEDALLIA_SURVEY_URL).optString(countryCode).ifEmpty { null }

    /** The country's device fingerprint settings, or EMPTY when it has none. */
    fun getDigitalFingerPrintConfig(countryCode: String): DigitalFingerPrintConfig =
        countries(DIGITAL_FINGERPRINT).optJSONObject(countryCode)?.let {
            DigitalFingerPrintConfig(it.optBoolean("enabled"), it.optString("tmx_org_id"), it.optString("merchant_id"))
        } ?: DigitalFingerPrintConfig.EMPTY

    /** The radius the nearest-store search covers. */
    fun getGpsStoreSearchRadius(): Int = remoteConfig.getString(GPS_STORE_SEARCH_RADIUS).toIntOrNull() ?: 0

    companion object {
        const val FACTURA_OPTION_ENABLED_ANDES = "andes_factura_option_enabled"
        const val SCANNER_ENABLED = "in_store_scanner_enabled"
        const val INVOICE_RECOVER_ENABLED = "in_store_invoice_recover_enabled"
        const val VIDEO_CALL_ENABLED = "in_store_video_call_enabled"
        const val WHATSAPP_ASSISTANCE_ENABLED = "in_store_whatsapp_assistance_enabled"
        const val STORE_TRAFFIC = "in_store_store_traffic"
        const val CONSENTS = "andes_consents"
        const val OCP_MEDALLIA_SURVEY_URL = "ocp_medallia_survey_url"
        const val GPS_STORE_SEARCH_RADIUS = "gps_store_search_radius"
        const val DIGITAL_FINGERPRINT = "andes_digital_fingerprint"

        val DEFAULTS = mapOf(
            FACTURA_OPTION_ENABLED_ANDES to """{"CL":true,"PE":true}""",
            SCANNER_ENABLED to """{"CL":true}""",
            INVOICE_RECOVER_ENABLED to """{"CL":true}""",
            VIDEO_CALL_ENABLED to "{}",
            WHATSAPP_ASSISTANCE_ENABLED to "{}",
            STORE_TRAFFIC to "{}",
            CONSENTS to """{"CL":{"payment_purpose":"Pago_Welderel"},"PE":{"payment_purpose":"Pago_Welderel"}}""",
            OCP_MEDALLIA_SURVEY_URL to "{}",
            GPS_STORE_SEARCH_RADIUS to "5000",
            DIGITAL_FINGERPRINT to """{"CL":{"enabled":true,"tmx_org_id":"obmetro-org","merchant_id":"obmetro_cl"}}"""
        )
    }
}
