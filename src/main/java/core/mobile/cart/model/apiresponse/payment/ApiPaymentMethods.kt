package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The saved cards and gift cards of a payment option. */
@JsonClass(generateAdapter = true)
data class ApiPaymentMethods(
    val cards: List<ApiSavedCard>?,
    val giftcards: List<ApiGiftCard>?
)

@JsonClass(generateAdapter = true)
data class ApiSavedCard(
    val id: String?,
    val last4Digits: String?,
    val cardType: String?,
    val provider: String?,
    val source: String?,
    val paymentOptionIdForPaymentIntentMethodCreation: String?,
    val paymentOptionNameForPaymentIntentMethodCreation: String?,
    val bin: String?
)

/** A gift card, saved or validated; [sufficiency] ("SUFFICIENT" or not) only in a validation's answer. */
@JsonClass(generateAdapter = true)
data class ApiGiftCard(
    val id: String?,
    val cardNumber: String?,
    val type: String?,
    val status: String?,
    val expiry: ApiGiftCardExpiry?,
    val balance: PriceAmount?,
    val last4Digits: String?,
    val bin: String?,
    val sufficiency: String?
)

@JsonClass(generateAdapter = true)
data class ApiGiftCardExpiry(
    val day: String?,
    val month: String?,
    val year: String?
)
