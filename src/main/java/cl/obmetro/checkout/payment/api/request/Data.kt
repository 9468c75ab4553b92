package cl.obmetro.checkout.payment.api.request

/** The cart (and coupon) whose payment options are asked for. */
data class Data(val cartId: String, val couponId: String? = null)
