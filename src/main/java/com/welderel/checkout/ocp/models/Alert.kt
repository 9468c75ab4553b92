/*
 * Pairs an alert message with its type string; both are required and non-null.
 */
package com.welderel.checkout.ocp.models

data class Alert(
    val message: String,
    val type: String
)
