package com.welderel.checkout.shipping

import com.welderel.checkout.cart.util.CartHelper
import core.mobile.common.PriceFormatter

/** Shipping price rules shared by the shipping and payment screens. */
object ShippingUtils {

    /** The amount of a price text ("$ 5.990", "-$ 1.000", "S/ 12,50"): "." groups thousands, "," starts decimals. */
    private fun amount(price: String): Double =
        price.filter { it.isDigit() || it == ',' }.replace(',', '.').toDoubleOrNull() ?: 0.0

    /**
     * The delivery charge left after [discount] is taken from [price], written like [price] (its
     * currency prefix kept); empty when nothing is left to pay (free delivery).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getDeliveryCharge(price: String, discount: String, countryCode: String, cartHelper: CartHelper): String {
        val left = amount(price) - amount(discount)
        if (left <= 0.0) return ""
        val prefix = price.takeWhile { !it.isDigit() }.replace("-", "")
        return prefix + PriceFormatter.formatPrice(left, 1.0)
    }
}
