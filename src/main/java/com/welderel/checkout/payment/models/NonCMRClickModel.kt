/*
 * Immutable value pairing a PaymentOption with its position and a keepCmrSelected flag.
 */
package com.welderel.checkout.payment.models

import core.mobile.payment.viewstate.PaymentOption

data class NonCMRClickModel(
    val keepCmrSelected: Boolean,
    val option: PaymentOption,
    val position: Int,
)
