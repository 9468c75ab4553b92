/*
 * Immutable value holding a masked card number, payment mode and type.
 */
package com.welderel.checkout.ocp.models

data class Payment(
    val maskedCardNumber: String,
    val paymentMode: String,
    val type: String
)
