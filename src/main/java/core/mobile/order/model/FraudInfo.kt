/*
 * Holds a fraud check's manual-validation flag and status, both optional.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FraudInfo(
    val manualValidation: Boolean? = null,
    val status: String? = null
)
