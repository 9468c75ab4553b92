package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** A price of a payment option; an opportunity price is the one with a discount. */
@JsonClass(generateAdapter = true)
data class Price(
    val amount: PriceAmount?,
    val isOpportunity: Boolean?
)

/** An amount as the backend gives it: [centAmount] in units of [fraction], and its discount in percent. */
@JsonClass(generateAdapter = true)
data class PriceAmount(
    val currency: String?,
    val centAmount: Double?,
    val fraction: Double?,
    val discountPercentage: Int?
)
