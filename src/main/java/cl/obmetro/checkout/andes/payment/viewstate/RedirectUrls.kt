/*
 * Return URL holder that Moshi maps from the JSON key return_url.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import com.squareup.moshi.Json

data class RedirectUrls(
    @Json(name = "return_url")
    val returnUrl: String? = ""
) {
    companion object {
        val EMPTY = RedirectUrls(returnUrl = "")
    }
}
