/*
 * Status entry: date string, active flag and message, all non-null.
 */
package com.welderel.checkout.ocp.models

data class Statuse(
    val date: String,
    val isActive: Boolean,
    val message: String
)
