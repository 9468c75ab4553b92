package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** A payment option of the payment-options answer: its type ("CMR_CREDIT_CARD", "PSE", ...), status, prices and saved cards. */
@JsonClass(generateAdapter = true)
data class PaymentOption(
    val id: String?,
    val type: String?,
    val status: String?,
    val prices: List<Price>?,
    val paymentMethods: ApiPaymentMethods?,
    val disableReasons: List<String>?
)

/** A promotion's badge text and where it shows. */
@JsonClass(generateAdapter = true)
data class PromotionBadges(
    val text: String?,
    val location: String?
)
