package cl.obmetro.checkout.payment.api.request

import com.squareup.moshi.Json

/** The body of a save-card request: the capture intent and where the user shops. */
data class AndesSaveCardRequest(
    @Json(name = "data") val requestData: RequestData,
    @Json(name = "metaData") val meta: ZoneIdMetaData
)
