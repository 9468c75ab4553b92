/*
 * Holds two nullable delivery strings that default to empty when omitted.
 */
package com.welderel.checkout.ocp.models

data class DeliveryType(
    val deliveryDetail: String? = "",
    val deliveryValidity: String? = ""
)
