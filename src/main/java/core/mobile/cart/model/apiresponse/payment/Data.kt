/*
 * Moshi parses the data section of a payment JSON response into this immutable object, which holds
 * payment options, saved card, invoice choices, cart, user, order identifiers and alerts.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import core.mobile.cart.model.apiresponse.Cart

/**
 * Moshi's generated adapter fills each property, and all are nullable, so a missing key gives null
 * instead of failing. The JSON key cardId goes into savedCardId.
 */
@JsonClass(generateAdapter = true)
data class Data(
    val paymentIntentId: String?,
    val paymentOptions: List<PaymentOption>?,
    @Json(name = "cardId") val savedCardId: String?,
    val savedPaymentMethod: ApiSavedPaymentMethod?,
    val defaultInvoiceType: String?,
    val invoiceTypes: List<ApiInvoiceTypes>?,
    val invoice: Invoice?,
    val preferredPayment: ApiPreferredOptions?,
    val fallbackPayment: ApiFallBackOptions?,
    val payment: ApiPayment?,
    val cart: Cart?,
    val user: User?,
    val cartLinesWithCmrCreditCardQuotaPromotion: List<CartLinesCreditCardQuotaPromotion>?,
    val cartLinesWithExternalCreditCardQuotaPromotion: List<CartLinesCreditCardQuotaPromotion>?,
    val orderId: String?,
    val orderNumber: String?,
    val alerts: List<CardTypeMismatchAlert>?,
    val promotionBadges: List<PromotionBadges>?
)
