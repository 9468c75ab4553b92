package com.welderel.checkout.cart.model

/** The conditions of buying international products, shown above the cart's continue button. */
data class InternationalRestrictions(
    val header: String = "",
    val footer: String = "",
    val conditions: List<String> = emptyList()
)
