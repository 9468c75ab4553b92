/*
 * Holds a shipping address record as fifteen nullable strings, each defaulting to null, so a JSON
 * object may omit any of them; latitude and longitude are strings, not numbers.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOrdersShippingAddress (
    val addressID: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val city: String? = null,
    val state: String? = null,
    val stateCode: String? = null,
    val stateDescription: String? = null,
    val stateName: String? = null,
    val municipal: String? = null,
    val municipalName: String? = null,
    val municipalCode: String? = null,
    val email: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
)
