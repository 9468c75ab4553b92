package com.welderel.checkout.payment.viewstate

import core.mobile.common.ErrorType

/** A converted payment answer: its payload, or why it can't be used. */
sealed class PaymentsResponseState<out T> {

    data class Success<out T>(val response: T?) : PaymentsResponseState<T>()

    data class Error(val errorType: ErrorType) : PaymentsResponseState<Nothing>()
}
