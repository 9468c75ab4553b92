/*
 * Holds a payment capture record read from JSON through Moshi, where @Json maps snake_case keys
 * onto properties. Every field is nullable and defaults to an empty string, or to the EMPTY
 * instance of RedirectUrls or Gateway.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import com.squareup.moshi.Json

data class Capture(
        @Json(name = "create_time") val createTime: String? = "",
        @Json(name = "return_url") val redirectUrls: RedirectUrls? = RedirectUrls.EMPTY,
        val channel: String? = "",
        val capture: String? = "",
        @Json(name = "card_allowed") val cardAllowed: String? = "",
        @Json(name = "update_time") val updateTime: String? = "",
        val application: String? = "",
        val state: String? = "",
        @Json(name = "_id") val Id: String? = "",
        @Json(name = "expiry_time") val expiryTime: String? = "",
        @Json(name = "invoice_number") val invoiceNumber: String? = "",
        val gateway: Gateway? = Gateway.EMPTY
) {
    companion object {
        /**
         * Shared instance built entirely from defaults, used as a placeholder when no capture is
         * available.
         */
        val EMPTY = Capture()
    }
}
