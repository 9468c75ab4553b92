package core.mobile.cart.model.apirequest.payment

import com.squareup.moshi.JsonClass

/**
 * Model class that is used as Request for validate cmr balance
 */
@JsonClass(generateAdapter = true)
data class ValidateCMRBalanceRequest(
    val data: ValidateData
) {
    /**
     * Every field is optional and defaults to null, so an empty JSON object still produces a
     * ValidateData.
     */
    @JsonClass(generateAdapter = true)
    data class ValidateData(
        var captureIntentId: String? = null,
        var cardId: String? = null,
        val installments: Int? = null,
        val deferredMonths: Int? = null,
        val source: String? = null
    )
}
