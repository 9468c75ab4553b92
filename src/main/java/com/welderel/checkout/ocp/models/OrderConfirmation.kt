/*
 * Wrapper holding one required, non-null Data payload.
 */
package com.welderel.checkout.ocp.models

data class OrderConfirmation(
    val data: Data
)
