package com.welderel.checkout.payment.models

/** The message the CMR Puntos bank-validation page posts: [loginFinished] once the account is validated. */
data class PuntosValidationDataClass(val loginFinished: Boolean = false)
