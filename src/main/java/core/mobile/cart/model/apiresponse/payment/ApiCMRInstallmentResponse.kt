/*
 * Wraps one nullable DataResponse found under the JSON "data" key.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCMRInstallmentResponse(
    val data: DataResponse?
)
