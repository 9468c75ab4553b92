package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The buyer's data that paying still needs: missing or malformed fields, account migration, DNI check. */
@JsonClass(generateAdapter = true)
data class User(
    val missingMandatoryFields: List<String>?,
    val malformedMandatoryFields: List<String>?,
    val migrationRequired: Boolean?,
    val isDNIVerifyRequired: Boolean?
)

/** A card refused for its type, with the option it is meant for. */
@JsonClass(generateAdapter = true)
data class CardTypeMismatchAlert(
    val code: String?,
    val message: String?,
    val pspPaymentOptionName: String?
)

/** How many installments without interest a cart line gets with a credit card. */
@JsonClass(generateAdapter = true)
data class CartLinesCreditCardQuotaPromotion(
    val cartLineId: String?,
    val count: Int?
)
