package cl.obmetro.common

import android.content.Context

/**
 * The addresses of the shop's backend. The base address is a setting ("base_url" in the
 * "app_settings" preferences, default http://127.0.0.1:8080/), so a local stand-in server can be
 * pointed at; every path follows the name of its URL. Templates that end in "Url" and hold "%s"
 * take the payment intent id through format().
 */
class BaseUrlHelper(
    context: Context,
    private val userProfileHelper: UserProfileHelper,
    private val featureFlagManager: FeatureFlagManager
) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The backend's address, always ending in "/"; a blank setting gives the default. */
    val baseUrl: String
        get() = preferences.getString(BASE_URL, null)
            .takeUnless { it.isNullOrBlank() }
            .let { it ?: DEFAULT_BASE_URL }
            .let { if (it.endsWith("/")) it else "$it/" }

    private fun url(path: String) = baseUrl + path

    /** Whether the user's country shops through the Andes platform. */
    val isAndesCountry: Boolean
        get() = featureFlagManager.isAndesEnabled(userProfileHelper.countryCode())

    val paymentIntentMethodUrl: String get() = url("payment-intents/%s/method")
    val couponAddUrl: String get() = url("payment-intents/%s/coupons/add")
    val couponDeleteUrl: String get() = url("payment-intents/%s/coupons/delete")
    val cmrCreditCardInstallmentUrl: String get() = url("payment-intents/%s/cmr-credit-card/installments")
    val cmrCreditCardInstallmentAmountUrl: String get() = url("payment-intents/%s/cmr-credit-card/installment-amount")
    val externalCreditCardInstallmentUrl: String get() = url("payment-intents/%s/external-credit-card/installments")

    val captureIntentExternalCreditCardUrl: String get() = url("capture-intents/external-credit-card")
    val captureIntentExternalCmrCreditCardUrl: String get() = url("capture-intents/external-cmr-credit-card")
    val captureIntentExternalDebitCardUrl: String get() = url("capture-intents/external-debit-card")
    val captureIntentBancoWelderelUrl: String get() = url("capture-intents/banco-welderel")

    val externalCreditSaveCardUrl: String get() = url("saved-cards/external-credit")
    val externalCmrCreditSaveCardUrl: String get() = url("saved-cards/external-cmr-credit")
    val externalDebitSaveCardUrl: String get() = url("saved-cards/external-debit")
    val bancoWelderelSaveCardUrl: String get() = url("saved-cards/banco-welderel")

    val fpayLinkingUrl: String get() = url("fpay/linking")

    /** Holds no placeholder. */
    fun getInvoiceFacturaEconomicGiroUrl(): String = url("invoice-factura/economic-giros")

    fun getInvoiceFacturaUrl(paymentIntentId: String): String = url("payment-intents/$paymentIntentId/invoice-factura")

    fun getCancelReservationUrl(paymentIntentId: String): String =
        url("payment-intents/$paymentIntentId/cancel-reservation")

    /** The terms and conditions page of the payment step, opened in a web view. */
    fun getProcessPaymentTermConditionUrl(): String = url("pages/process-payment-terms-conditions")

    /** The product image bases; the product id is appended as is. */
    fun getScene7Url(): String = url("scene7/obmetro/")

    fun getAndesScene7Url(): String = url("scene7/andes/")

    /** The shop's web home, ending in "/". */
    fun obmetroWebHomeUrlSlashed(): String = baseUrl

    /** The product page base; the product id and "/" are appended. */
    fun shareProductUrl(): String = obmetroWebHomeUrlSlashed() + "product/"

    /** andesRequest arrives URL-encoded. */
    fun getAndesCmsHomeProductsDetailUrl(andesRequest: String): String =
        url("andes/cms/home-products-detail?andesRequest=$andesRequest")

    /** productsId holds the ids joined by "-". */
    fun getCmsHomeProductsDetailUrl(productsId: String, zoneId: String, priceGroup: String): String =
        url("cms/home-products-detail?productsId=$productsId&zoneId=$zoneId&priceGroup=$priceGroup")

    /** productSkuIds holds the SKUs joined by ",". */
    fun getSOCatalystFetchProductsDetailsUrl(productSkuIds: String, zoneId: String, priceGroup: String): String =
        url("so-catalyst/products-details?productSkuIds=$productSkuIds&zoneId=$zoneId&priceGroup=$priceGroup")

    /** The x-ecomm-name header value: the store of the user's country, e.g. "obmetro-cl". */
    fun getEcommNameHeader(): String = "obmetro-" + userProfileHelper.countryCode().lowercase()

    /** The BazaarVoice passkey: a setting ("bazaarvoice_api_key"), empty when not set. */
    fun getBazaarVoiceApiKey(): String = preferences.getString(BAZAAR_VOICE_API_KEY, "").orEmpty()

    companion object {
        const val PREFERENCES = "app_settings"
        const val BASE_URL = "base_url"
        const val BAZAAR_VOICE_API_KEY = "bazaarvoice_api_key"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    }
}
