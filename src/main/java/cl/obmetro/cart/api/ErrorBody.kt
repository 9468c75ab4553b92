package cl.obmetro.cart.api

import com.squareup.moshi.Json

/** One error of a failed response from the shop's backend; [code] names it, e.g. "INVALID_SESSION". */
data class ErrorBody(
    @Json(name = "code") val code: String = ""
)
