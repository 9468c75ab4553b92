/*
 * Holds a single base URL string in the field base_url.
 */
package com.welderel.checkout.cart.model

data class Base(
    val base_url: String
)
