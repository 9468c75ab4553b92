package cl.obmetro.cart.api

/** One total of a cart (SUB_TOTAL, DELIVERY_TOTAL, DISCOUNT_TOTAL, COUPON_DISCOUNT, TOTAL, ...). */
data class TotalPrice(val type: String? = null, val total: Total? = null) {

    data class Total(val currency: String? = null, val centAmount: Double? = null, val fraction: Double? = null)
}
