/*
 * Holds an optional installment list; Moshi reads it through the generated
 * DataResponseJsonAdapter.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DataResponse(
    val installments: List<Installment>?,
)
