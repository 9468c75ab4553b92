package cl.obmetro.checkout.andes.payment.viewstateconverter

/**
 * Price type identifiers for order totals and discounts. They are literal strings, so spelling and
 * case matter.
 */
private const val ORDER_TOTAL = "ORDER_TOTAL"
private const val ITEM_TOTAL = "ITEM_TOTAL"
private const val SHIPPING_TOTAL = "SHIPPING_TOTAL"
private const val DISCOUNT_TOTAL = "DISCOUNT_TOTAL"
private const val ORDER_SUBTOTAL = "ORDER_SUBTOTAL"
private const val COUPON_DISCOUNT = "COUPON_DISCOUNT"
private const val SHIPPING_DISCOUNT = "SHIPPING_DISCOUNT"
private const val CART_DISCOUNT = "CART_DISCOUNT"
