package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The payment-intent method set: the option's type, the saved card and whether the payment is split ("SPLIT"). */
@JsonClass(generateAdapter = true)
data class ApiPayment(
    val paymentOptionName: String?,
    val cardId: String?,
    val paymentMode: String?
)

/** The method the user paid with last time. */
@JsonClass(generateAdapter = true)
data class ApiSavedPaymentMethod(
    val savedOptionId: String?,
    val savedCardId: String?,
    val source: String?
)

/** The option (and method) to select first. */
@JsonClass(generateAdapter = true)
data class ApiPreferredOptions(
    val paymentMethodId: String?,
    val paymentOptionId: String?
)

/** The option (and method) to select when the preferred one can't be used. */
@JsonClass(generateAdapter = true)
data class ApiFallBackOptions(
    val paymentMethodId: String?,
    val paymentOptionId: String?
)
