/*
 * Wraps the invoice's single required url as plain text.
 */
package com.welderel.checkout.ocp.models

data class Invoice(
    val url: String
)
