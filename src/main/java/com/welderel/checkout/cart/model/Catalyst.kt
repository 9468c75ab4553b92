/*
 * Wraps a single base URL string as an immutable value.
 */
package com.welderel.checkout.cart.model

data class Catalyst(
    val base_url: String
)
