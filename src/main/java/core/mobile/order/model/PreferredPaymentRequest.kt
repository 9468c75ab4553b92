/*
 * Payment choice request; source defaults to an upper-cased literal and is mutable.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredPaymentRequest(
    val paymentOptionId: String,
    val paymentMethodId: String?,
    var source: String = "catalyst".uppercase()
)
