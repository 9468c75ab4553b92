package core.mobile.cart.model.apirequest.postdata

/** The body of the payment-options request: the cart to pay. */
data class GetPaymentOptionsBody(val cartId: String)
