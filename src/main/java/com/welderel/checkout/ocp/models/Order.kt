/*
 * Display and pricing fields for one ordered item; every property has a default, so it can be
 * built with no arguments.
 */
package com.welderel.checkout.ocp.models

data class Order(
    val name: String? = "",
    val description: String? = "",
    val color: String? = "",
    val size: Int = 0,
    val offers: String? = "",
    val offerDiscount: Float=0f,
    val unit: Int = 1,
    val price: Float? = 0f,
    val imageUrl: String? = ""
)
