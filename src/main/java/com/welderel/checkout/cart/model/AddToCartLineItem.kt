/*
 * Describes one add-to-cart line item, with the quantity split into a number string and a unit
 * string.
 */
package com.welderel.checkout.cart.model

data class AddToCartLineItem(
    val sellerId: String,
    val productId: String,
    val variantId: String,
    val offeringId: String,
    val quantityNumber: String,
    val quantityUnit: String,
    val priceGroup: String,
)
