/*
 * Checkout summary; strings default to empty and Float amounts to zero, so every argument is
 * optional.
 */
package com.welderel.checkout.ocp.models

data class PurchaseSummary(
    val deliveryType: String? = "",
    val deliveryAddress: String? = "",
    val totalAmount: Float = 0f,
    val deliveryCharge: Float = 0f,
    val totalDiscount: Float = 0f
)
