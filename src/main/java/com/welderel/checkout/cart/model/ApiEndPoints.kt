/*
 * Holds the endpoint string used to fetch cart details.
 */
package com.welderel.checkout.cart.model

data class ApiEndPoints(
    val getCartDetails: String
)
