/*
 * Payment details; text fields are nullable but default to empty, and dues default to zero.
 */
package com.welderel.checkout.ocp.models

data class PaymentDetail(
    val method: String? = "",
    val cardType: String? = "",
    val cardNo: String? = "",
    val info: String? = "",
    val dues: Int = 0
)
