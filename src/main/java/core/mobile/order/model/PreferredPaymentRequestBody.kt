/*
 * Wraps a PreferredPaymentRequest under a single data key.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredPaymentRequestBody(
    val data: PreferredPaymentRequest
)
