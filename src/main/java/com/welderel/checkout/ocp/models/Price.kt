/*
 * Immutable amount kept as integer cents with currency and fraction, used by OrderLine.
 */
package com.welderel.checkout.ocp.models

data class Price(
    val centAmount: Int,
    val currency: String,
    val fraction: Int
)
