/*
 * Wraps a credit note's URL as a single non-null string.
 */
package com.welderel.checkout.ocp.models

data class CreditNote(
    val url: String
)
