package cl.obmetro.cart.api

/** The coupon applied to a cart. */
data class Coupons(val couponId: String? = null) {
    companion object {
        val EMPTY = Coupons()
    }
}
