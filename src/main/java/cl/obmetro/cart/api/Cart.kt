package cl.obmetro.cart.api

/** A cart as the backend sends it (lines, totals, coupon), and as a coupon request names it (id, couponId). */
data class Cart(
    val id: String? = null,
    val couponId: String? = null,
    val coupon: Coupons? = null,
    val cartLines: List<ApiCartLineItem>? = null,
    val totalProductsQuantityCount: Int? = null,
    val totals: List<TotalPrice>? = null
)
