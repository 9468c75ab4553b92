/*
 * Shipping address as nine non-null strings, including email; equality and copying are by value.
 */
package com.welderel.checkout.ocp.models

data class ShippingAddress(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val city: String,
    val email: String,
    val municipal: String,
    val state: String,
    val stateDescription: String,
    val stateName: String
)
