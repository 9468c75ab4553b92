package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The answer to a gift card's validation: the card with its balance and whether it covers the total. */
@JsonClass(generateAdapter = true)
data class ApiValidateGiftCard(
    val data: ApiValidateGiftCardData?
)

@JsonClass(generateAdapter = true)
data class ApiValidateGiftCardData(
    val giftcard: ApiGiftCard?
)
