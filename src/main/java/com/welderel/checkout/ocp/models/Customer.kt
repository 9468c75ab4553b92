/*
 * Groups a customer's document, email, name and phone; all four are required.
 */
package com.welderel.checkout.ocp.models

data class Customer(
    val document: Document,
    val email: String,
    val name: Name,
    val phone: String
)
