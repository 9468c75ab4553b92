/*
 * Pairs one line item with a stock geography key and id to form an add-to-cart request.
 */
package com.welderel.checkout.cart.model

data class AddToCartRequest constructor(
    val stockGeoTypeKey: String,
    val stockGeoTypeId: String,
    val lineItems: AddToCartLineItem
)
