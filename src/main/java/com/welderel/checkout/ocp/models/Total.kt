/*
 * Holds an amount as integer centAmount alongside its currency and fraction.
 */
package com.welderel.checkout.ocp.models

data class Total(
    val centAmount: Int,
    val currency: String,
    val fraction: Int
)
