/*
 * Immutable record of one order line; its price is a nested Price, and equality compares every
 * constructor field.
 */
package com.welderel.checkout.ocp.models

data class OrderLine(
    val brandName: String,
    val displayName: String,
    val electronic: List<Any>,
    val id: String,
    val imageUrl: String,
    val isBroken: Boolean,
    val lineNumber: String,
    val price: Price,
    val quantity: Int,
    val size: String,
    val sku: String,
    val type: String,
    val upc: String,
    val url: String
)
