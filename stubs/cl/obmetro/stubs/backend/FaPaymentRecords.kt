/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records the FA
 * (com.welderel) checkout's payment endpoints keep in BackendState.
 */
package cl.obmetro.stubs.backend

/** A line of an FA cart: [unitPrice] in whole pesos. */
data class FaCartLine(val cartLineId: String, val name: String, val quantity: Int, val unitPrice: Long)

/**
 * An FA cart. Its [country] decides the payment options; paying with a CMR card takes
 * [cmrDiscountPercent] off the products; the coupon [couponCode] applied takes [couponDiscount] off the total.
 */
data class FaCart @JvmOverloads constructor(
    val cartId: String,
    val lines: List<FaCartLine>,
    val country: String = "CL",
    val deliveryCost: Long = 0,
    val cmrDiscountPercent: Int = 0,
    var couponCode: String? = null,
    var couponDiscount: Long = 0
)

/** A card the user saved; [type] is the payment option it belongs to (CMR_CREDIT_CARD, ...). */
data class FaSavedCard(val id: String, val type: String, val provider: String, val last4Digits: String)

/** The payment intent of a cart and the method set on it. */
data class FaPaymentIntent(
    val id: String,
    val cartId: String,
    var paymentOptionId: String = "",
    var paymentOptionType: String = "",
    var cardId: String = ""
)
