package com.welderel.checkout.cart.model

/** A product as the summary sheet's product list and the promotion rows show it: name, brand, price, type and units. */
data class CartProduct(
    val name: String = "",
    val brandName: String = "",
    val price: String = "",
    val item_type: String = "",
    val totalQuantity: Int = 0
)
