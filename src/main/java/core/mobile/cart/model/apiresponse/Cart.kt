package core.mobile.cart.model.apiresponse

import com.squareup.moshi.JsonClass

/** The cart in a payment-options answer; the FA repository reads the rest of the cart from the answer itself. */
@JsonClass(generateAdapter = true)
data class Cart(
    val cartId: String?
)
